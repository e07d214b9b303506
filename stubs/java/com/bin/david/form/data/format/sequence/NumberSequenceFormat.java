// Stand-in for com.bin.david.form.data.format.sequence.NumberSequenceFormat (SmartTable library, not served): shows
// the sequence number itself (1, 2, 3, ...).
package com.bin.david.form.data.format.sequence;

public class NumberSequenceFormat implements ISequenceFormat {
    @Override
    public String format(Integer position) {
        return String.valueOf(position);
    }
}
