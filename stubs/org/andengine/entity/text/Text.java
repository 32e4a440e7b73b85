// Stand-in for AndEngine (org.andengine): a text entity, sized by its font's measure of the text; nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final Font mFont;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
            final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
            final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        this.mFont = pFont;
        this.mText = pText;
    }

    public CharSequence getText() {
        return this.mText;
    }

    /**
     * Accepts text of any length; AndEngine's Text throws OutOfCharactersException when the text
     * exceeds the character maximum given at construction, which this stub ignores.
     */
    public void setText(final CharSequence pText) {
        this.mText = pText;
    }

    @Override
    public float getWidth() {
        float width = 0;
        for (final String line : this.mText.toString().split("\n")) {
            width = Math.max(width, this.mFont.getStringWidth(line));
        }
        return width;
    }

    @Override
    public float getHeight() {
        return this.mText.toString().split("\n").length * this.mFont.getLineHeight();
    }
}
