package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round avatar drawn from a name when there is no picture: a coloured disc with the last two
 * characters of the name (a single character name shows that one). The colour is picked from the
 * name's hash, so the same name always gets the same colour.
 */
public class CharAvatarView extends View {

    private static final int[] COLORS = {0xFF0476FC, 0xFF3AB8F5, 0xFF29C287, 0xFFFF9F2E, 0xFFF5653A, 0xFF8B6CF0};
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public CharAvatarView(Context context) {
        this(context, null);
    }

    public CharAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setColor(COLORS[0]);
    }

    public void setText(String name) {
        if (TextUtils.isEmpty(name)) {
            text = "";
        } else {
            name = name.trim();
            text = name.length() > 2 ? name.substring(name.length() - 2) : name;
            bgPaint.setColor(COLORS[Math.abs(name.hashCode()) % COLORS.length]);
        }
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float r = Math.min(w, h) / 2f;
        canvas.drawCircle(w / 2f, h / 2f, r, bgPaint);
        if (!TextUtils.isEmpty(text)) {
            // Two characters fill about 70% of the diameter.
            textPaint.setTextSize(r * (text.length() > 1 ? 0.7f : 1f));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, w / 2f, h / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
