package mx.com.beltalio.petcam.helpers

import android.opengl.GLES20

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws a texture on the default framebuffer as a quad that keeps the texture's aspect within the
 * view. Only init and renderTexture call GL, and both must run on the GL thread.
 */
class TextureRenderer {

    private var program = 0
    private var texSamplerHandle = 0
    private var texCoordHandle = 0
    private var posCoordHandle = 0

    private var viewWidth = 0
    private var viewHeight = 0
    private var texWidth = 0
    private var texHeight = 0

    // Strip order: bottom-left, bottom-right, top-left, top-right. Bitmap row 0 is texture t = 0,
    // so the top of the quad takes t = 0 and the image shows upright.
    private val texVertices = floatBuffer(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)
    private var posVertices = floatBuffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)

    fun init() {
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] != GLES20.GL_TRUE) {
            val log = GLES20.glGetProgramInfoLog(program)
            GLES20.glDeleteProgram(program)
            throw RuntimeException("Could not link program: $log")
        }
        texSamplerHandle = GLES20.glGetUniformLocation(program, "tex_sampler")
        texCoordHandle = GLES20.glGetAttribLocation(program, "a_texcoord")
        posCoordHandle = GLES20.glGetAttribLocation(program, "a_position")
    }

    fun updateTextureSize(texWidth: Int, texHeight: Int) {
        this.texWidth = texWidth
        this.texHeight = texHeight
        computeOutputVertices()
    }

    fun updateViewSize(viewWidth: Int, viewHeight: Int) {
        this.viewWidth = viewWidth
        this.viewHeight = viewHeight
        computeOutputVertices()
    }

    fun renderTexture(texId: Int) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glViewport(0, 0, viewWidth, viewHeight)
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        GLES20.glUseProgram(program)
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texVertices)
        GLES20.glEnableVertexAttribArray(texCoordHandle)
        GLES20.glVertexAttribPointer(posCoordHandle, 2, GLES20.GL_FLOAT, false, 0, posVertices)
        GLES20.glEnableVertexAttribArray(posCoordHandle)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId)
        GLES20.glUniform1i(texSamplerHandle, 0)

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    /**
     * Shrinks the quad along the axis where the view is relatively longer. For example, a square
     * texture in a 1080x1920 view spans x from -1 to 1 and y from -0.5625 to 0.5625.
     */
    private fun computeOutputVertices() {
        if (viewWidth == 0 || viewHeight == 0 || texWidth == 0 || texHeight == 0) return
        val relativeAspect = (viewWidth.toFloat() / viewHeight) / (texWidth.toFloat() / texHeight)
        val x = if (relativeAspect > 1f) 1f / relativeAspect else 1f
        val y = if (relativeAspect > 1f) 1f else relativeAspect
        posVertices = floatBuffer(-x, -y, x, -y, -x, y, x, y)
    }

    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            val log = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw RuntimeException("Could not compile shader $type: $log")
        }
        return shader
    }

    /**
     * Direct buffer in native order, as glVertexAttribPointer needs. Absolute puts leave the
     * position at 0.
     */
    private fun floatBuffer(vararg values: Float): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            values.forEachIndexed { i, v -> put(i, v) }
        }

    companion object {
        private const val VERTEX_SHADER = """
            attribute vec4 a_position;
            attribute vec2 a_texcoord;
            varying vec2 v_texcoord;
            void main() {
                gl_Position = a_position;
                v_texcoord = a_texcoord;
            }
        """

        private const val FRAGMENT_SHADER = """
            precision mediump float;
            uniform sampler2D tex_sampler;
            varying vec2 v_texcoord;
            void main() {
                gl_FragColor = texture2D(tex_sampler, v_texcoord);
            }
        """
    }
}
