/*
 * Draws one textured quad with OpenGL ES 2.0 from an interleaved vertex array. setOrtho and
 * setTexCoords prepare the projection and texture coordinates. draw then writes the corners, binds
 * the three attributes within the 24-byte stride and issues a triangle strip. draw never calls
 * glUseProgram, so program must already be current.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class QuadRenderer {

    // Each vertex holds 6 floats: position, texCoord0, texCoord1.
    public float[] vertices;
    public FloatBuffer vertexBuffer;
    public ShortBuffer indexBuffer;

    public float[] projection;
    public short[] indices;
    public int program;
    public int positionHandle;
    public int texCoord0Handle;
    public int texCoord1Handle;

    /**
     * Selects unit GL_TEXTURE0 + target and points sampler texture_<texture> at it; e.g.
     * bindTexture(1, 2) sets texture_1 to unit 2.
     */
    public final void bindTexture(int texture, int target) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + target);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, target);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "texture_" + texture), target);
    }

    public final void disableAttribArrays() {
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoord0Handle);
        GLES20.glDisableVertexAttribArray(texCoord1Handle);
        GLES20.glUseProgram(0);
    }

    public final void draw(float x, float y, float width, float height) {
        // Corners sit at offsets 0, 6, 12 and 18; e.g. draw(10, 20, 100, 50) writes (10,20),
        // (10,70), (110,70), (110,20).
        vertices[0] = x;
        vertices[1] = y;
        vertices[6] = x;
        vertices[7] = y + height;
        vertices[12] = x + width;
        vertices[13] = y + height;
        vertices[18] = x + width;
        vertices[19] = y;

        ((Buffer) vertexBuffer).position(0);
        vertexBuffer.put(vertices);
        ((Buffer) vertexBuffer).position(0);
        ((Buffer) vertexBuffer).position(0);

        positionHandle = GLES20.glGetAttribLocation(program, "a_position");
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 24, vertexBuffer);
        ((Buffer) vertexBuffer).position(0);

        ((Buffer) vertexBuffer).position(2);
        texCoord0Handle = GLES20.glGetAttribLocation(program, "a_texCoord0");
        GLES20.glEnableVertexAttribArray(texCoord0Handle);
        GLES20.glVertexAttribPointer(texCoord0Handle, 2, GLES20.GL_FLOAT, false, 24, vertexBuffer);
        ((Buffer) vertexBuffer).position(0);

        ((Buffer) vertexBuffer).position(4);
        texCoord1Handle = GLES20.glGetAttribLocation(program, "a_texCoord1");
        GLES20.glEnableVertexAttribArray(texCoord1Handle);
        GLES20.glVertexAttribPointer(texCoord1Handle, 2, GLES20.GL_FLOAT, false, 24, vertexBuffer);
        ((Buffer) vertexBuffer).position(0);

        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_projTrans"), 1, false, projection, 0);

        ((Buffer) indexBuffer).position(0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
    }

    public final void setOrtho(int width, int height) {
        // Maps x over 0..width and y over 0..height into clip space, with y growing upward.
        Matrix.orthoM(projection, 0, 0.0f, width, 0.0f, height, 0.0f, 1.0f);
    }

    public final void setTexCoords(int position, @Nullable TextureRegion region) {
        if (region != null) {
            float[] coords = region.coords;
            // position 0 fills texCoord0 and position 1 fills texCoord1; coords[0] and coords[2]
            // are used as u values, and coords[1] and coords[3] as v values.
            vertices[position * 2 + 2] = coords[0];
            vertices[position * 2 + 3] = coords[1];
            vertices[position * 2 + 8] = coords[0];
            vertices[position * 2 + 9] = coords[3];
            vertices[position * 2 + 14] = coords[2];
            vertices[position * 2 + 15] = coords[3];
            vertices[position * 2 + 20] = coords[2];
            vertices[position * 2 + 21] = coords[1];
        } else {
            // Without a region, the whole texture from 0 to 1 is mapped.
            vertices[position * 2 + 2] = 0.0f;
            vertices[position * 2 + 3] = 0.0f;
            vertices[position * 2 + 8] = 0.0f;
            vertices[position * 2 + 9] = 1.0f;
            vertices[position * 2 + 14] = 1.0f;
            vertices[position * 2 + 15] = 1.0f;
            vertices[position * 2 + 20] = 1.0f;
            vertices[position * 2 + 21] = 0.0f;
        }
    }
}
