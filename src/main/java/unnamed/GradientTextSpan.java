/*
 * A text span that, on every paint update, sets the text size through ScopeKt.applyToPaint and
 * installs the shader currently held by shaderProvider.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public MutableState shaderSpec;
    public float textSize;
    public Shader2 brushSpec;
    public State shaderProvider;

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        ScopeKt.applyToPaint(textPaint, textSize);
        // The state is read on each call rather than stored, so the shader is whatever the state
        // holds at that moment.
        textPaint.setShader((Shader) shaderProvider.getValue());
    }
}
