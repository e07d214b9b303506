package com.evvalio.oa.utils.aitEditText;

/**
 * A text range [from, to) of one mention in AitEditText.
 */
public class RangBean {
    protected int from;
    protected int to;

    public RangBean(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /**
     * True when the range lies inside start..end, so deleting that text removes the whole mention.
     */
    public boolean isWrapped(int start, int end) {
        return from >= start && to <= end;
    }

    /**
     * True when either edge of the selection falls strictly inside the range.
     */
    public boolean isWrappedBy(int start, int end) {
        return (start > from && start < to) || (end > from && end < to);
    }

    /**
     * True when the selection start..end lies within the range, edges included.
     */
    public boolean contains2(int start, int end) {
        return from <= start && to >= end;
    }

    /**
     * The range edge nearer to value (the end on a tie).
     */
    public int getAnchorPosition(int value) {
        return (value - from) - (to - value) >= 0 ? to : from;
    }

    /**
     * Shifts both edges by offset.
     */
    public void setOffset(int offset) {
        from += offset;
        to += offset;
    }
}
