package unnamed;

import android.graphics.Shader;

/** The paint a frame updater (a brush) applies itself to. */
public interface ColorSpaceRef {
    void setShader(Shader shader);

    void setAlpha(float alpha);
}
