// Stand-in for AndEngine's VertexBufferObjectManager: the engine's buffer manager, with no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
