// Stand-in for Minecraft's MultiBufferSource: the renderer's buffers, which this stand-in does not fill.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
