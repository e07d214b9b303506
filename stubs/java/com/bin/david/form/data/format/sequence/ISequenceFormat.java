// Stand-in for com.bin.david.form.data.format.sequence.ISequenceFormat (SmartTable library, not served): the text
// of a row (Y) or column (X) sequence number.
package com.bin.david.form.data.format.sequence;

public interface ISequenceFormat {
    String format(Integer position);
}
