/*
 * Runs one of two actions chosen by kind. Kind 0 decodes a drawable from an image fetcher's
 * source, and falls back to reading the whole stream into a direct buffer when no decoder source
 * can be made directly. Any other kind leaves search, resets the channel list filter, clears the
 * applied filter and reloads.
 */
package unnamed

import android.graphics.ImageDecoder
import com.zalnovik.learning.models.filter.AppliedFilterData
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow

class DrawableLoader(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val state: Any,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> run {
            val ref = state as Ref.BooleanRef
            val fetcher = owner as ImageDecoderFetcher
            BufferSourceOpener.open(fetcher.source, fetcher.hardwareAllowed).use { src ->
                val decoderSource = ImageDecoderHelper
                    .createSource(src, fetcher.options, true)
                    ?: run {
                        // Copy the whole stream into a direct buffer the decoder can read
                        val bufferedSource = src.source()
                        // request(Long.MAX_VALUE) pulls the entire stream into the buffer, so its
                        // size is the full length used to allocate the direct buffer.
                        val buffer = bufferedSource.use { s ->
                            s.request(Long.MAX_VALUE)
                            val direct = ByteBuffer.allocateDirect(s.buffer.size.toInt())
                            while (!s.buffer.exhausted()) {
                                s.buffer.read(direct)
                            }
                            // Flip moves the position back to 0 and the limit to the bytes
                            // written, so the decoder reads from the start.
                            direct.flip()
                            direct
                        }
                        ImageDecoder.createSource(buffer)
                    }
                ImageDecoder.decodeDrawable(decoderSource, ImageDecoderFetcher.HeaderDecodedListener(fetcher, ref))
            }
        }
        else -> {
            (owner as SearchViewModel).navigateBack()
            val vm = state as ChannelListViewModel2
            vm.resetFilterState()
            val flow: MutableStateFlow<AppliedFilterData?> = vm.appliedFilter
            // Clear the applied filter atomically
            while (true) {
                val existing = flow.value
                if (flow.compareAndSet(existing, null)) {
                    break
                }
            }
            vm.reload(false)
            Unit
        }
    }
}
