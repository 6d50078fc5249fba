// Stand-in for br.com.sapereaude.maskedEditText.MaskedEditText (not on Maven Central): only what this app calls.
// It keeps the raw characters typed and shows them through the mask set in the layout (app:mask, app:char_representation).
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brinovan.multiplex.R;

public class MaskedEditText extends EditText {
    private final String mask;
    private final char slot;
    private final int slotCount;
    private final StringBuilder raw = new StringBuilder();
    private int cursorInRaw;
    private boolean formatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        String maskAttr = a.getString(R.styleable.MaskedEditText_mask);
        String slotAttr = a.getString(R.styleable.MaskedEditText_char_representation);
        a.recycle();
        mask = maskAttr != null && !maskAttr.isEmpty() ? maskAttr : null;
        slot = slotAttr != null && !slotAttr.isEmpty() ? slotAttr.charAt(0) : '#';
        int slots = 0;
        if (mask != null) {
            for (int i = 0; i < mask.length(); i++) {
                if (mask.charAt(i) == slot) {
                    slots++;
                }
            }
        }
        slotCount = slots;
        if (mask != null) {
            CharSequence initial = getText().toString();
            addTextChangedListener(new MaskWatcher());
            setText(initial);
        }
    }

    /** The characters typed, without the mask's own characters. */
    public String getRawText() {
        return mask == null ? getText().toString() : raw.toString();
    }

    /** How many typed characters stand before the given position of the masked text. */
    private int rawCountBefore(int position) {
        int count = 0;
        for (int i = 0; i < Math.min(position, mask.length()); i++) {
            if (mask.charAt(i) == slot) {
                count++;
            }
        }
        return count;
    }

    /** The typed characters of text put at the given position: the slots' characters if it follows the mask, else all. */
    private String typedIn(CharSequence text, int position) {
        StringBuilder inSlots = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            int p = position + i;
            char c = text.charAt(i);
            if (p >= mask.length()) {
                return text.toString();
            }
            if (mask.charAt(p) == slot) {
                inSlots.append(c);
            } else if (mask.charAt(p) != c) {
                return text.toString();
            }
        }
        return inSlots.toString();
    }

    private String masked() {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            out.append(mask.charAt(i) == slot ? raw.charAt(next++) : mask.charAt(i));
        }
        return out.toString();
    }

    /** Position in the masked text right after the given number of typed characters. */
    private int positionAfter(int rawCount, int length) {
        int seen = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == slot) {
                if (seen == rawCount) {
                    return Math.min(i, length);
                }
                seen++;
            }
        }
        return length;
    }

    private final class MaskWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (formatting) {
                return;
            }
            int from = rawCountBefore(start);
            int to = rawCountBefore(start + before);
            if (before > 0 && count == 0 && from == to && from > 0) {
                from--; // deleting a mask character deletes the typed one before it
            }
            String typed = typedIn(s.subSequence(start, start + count), start);
            raw.replace(Math.min(from, raw.length()), Math.min(to, raw.length()), typed);
            if (raw.length() > slotCount) {
                raw.setLength(slotCount);
            }
            cursorInRaw = Math.min(from + typed.length(), raw.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            String text = masked();
            if (!text.contentEquals(s)) {
                formatting = true;
                s.replace(0, s.length(), text);
                formatting = false;
            }
            setSelection(positionAfter(cursorInRaw, text.length()));
        }
    }
}
