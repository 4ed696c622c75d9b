/*
 * Sets how the bound GL texture is sampled: linear filtering when it is drawn larger or smaller,
 * and clamping so coordinates outside 0..1 repeat the edge texels.
 */
package mx.com.beltalio.petcam.helpers

import android.opengl.GLES20

object GLToolbox {

    /**
     * Applies to the texture bound to GL_TEXTURE_2D.
     */
    fun initTexParams() {
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    }
}
