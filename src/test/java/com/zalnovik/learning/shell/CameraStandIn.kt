package com.zalnovik.learning.shell

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

/**
 * A plain stand-in for the device's camera under Robolectric (CameraX has no camera there): the camera
 * provider hands out a provider whose binding only records the use cases, and [show] hands a frame (a
 * YUV_420_888 image) to the analyzer the app set on its bound ImageAnalysis, as the camera would.
 * Tests and the start (StartRun, step `camera:IMAGE_FILE`) name the shadows in @Config(shadows = [...]).
 */
object CameraStandIn {

    val shadows = arrayOf(
        ShadowProcessCameraProviderCompanion::class,
        ShadowProcessCameraProvider::class,
        ShadowImageAnalysis::class
    )

    /** The use cases bound now (empty when the app has stopped the camera). */
    val bound = ArrayList<UseCase>()

    /** The frames handed to the app that it has closed (done with). */
    val closed = ArrayList<ImageProxy>()

    fun reset() {
        bound.clear()
        closed.clear()
    }

    /** Hands the bound analyzer one frame: a QR code of [text], or a plain grey frame when [text] is null. */
    fun show(text: String?) = show(luminance(text))

    /** Hands the bound analyzer one frame of the picture in [image] (a PNG, JPEG ...), as the camera pointed at it sees it. */
    fun show(image: File) = show(luminance(ImageIO.read(image) ?: throw IllegalArgumentException("not an image: $image")))

    /** Hands the bound analyzer one frame that carries no media image, as a camera's frame may. */
    fun showWithoutImage() = show(luminance(null), hasImage = false)

    private fun show(y: ByteArray, hasImage: Boolean = true) {
        val analysis = bound.filterIsInstance<ImageAnalysis>().singleOrNull()
            ?: throw IllegalStateException("the camera is not on (no analyzer bound)")
        val shadow = Shadow.extract<ShadowImageAnalysis>(analysis)
        val frame = Frame(y, hasImage)
        shadow.executor!!.execute { shadow.analyzer!!.analyze(frame) }
    }

    private const val SIZE = 320

    private fun luminance(text: String?): ByteArray {
        val y = ByteArray(SIZE * SIZE) { 0x80.toByte() }
        if (text == null) return y
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE)
        for (row in 0 until SIZE) for (col in 0 until SIZE) {
            y[row * SIZE + col] = if (matrix[col, row]) 0 else 0xFF.toByte()
        }
        return y
    }

    /** The picture's grey levels, scaled to fit the frame (the margins white). */
    private fun luminance(picture: BufferedImage): ByteArray {
        val y = ByteArray(SIZE * SIZE) { 0xFF.toByte() }
        val scale = minOf(SIZE.toDouble() / picture.width, SIZE.toDouble() / picture.height)
        val w = (picture.width * scale).toInt()
        val h = (picture.height * scale).toInt()
        for (row in 0 until h) for (col in 0 until w) {
            val rgb = picture.getRGB((col / scale).toInt(), (row / scale).toInt())
            val grey = (299 * (rgb shr 16 and 0xFF) + 587 * (rgb shr 8 and 0xFF) + 114 * (rgb and 0xFF)) / 1000
            y[(row + (SIZE - h) / 2) * SIZE + col + (SIZE - w) / 2] = grey.toByte()
        }
        return y
    }

    private class Plane(private val data: ByteArray, private val rowStride: Int, private val pixelStride: Int) :
        Image.Plane(), ImageProxy.PlaneProxy {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(data)
    }

    /** One camera frame: the luminance plane and flat chroma planes. */
    private class FrameImage(y: ByteArray) : Image() {
        val planes = arrayOf(
            Plane(y, SIZE, 1),
            Plane(ByteArray(SIZE * SIZE / 2) { 0x80.toByte() }, SIZE, 2),
            Plane(ByteArray(SIZE * SIZE / 2) { 0x80.toByte() }, SIZE, 2)
        )
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = SIZE
        override fun getHeight() = SIZE
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Image.Plane> = arrayOf<Image.Plane>(*planes)
        override fun close() {}
    }

    private class Frame(y: ByteArray, private val hasImage: Boolean) : ImageProxy {
        private val image = FrameImage(y)
        private var crop = Rect(0, 0, SIZE, SIZE)
        override fun close() {
            closed += this
        }
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, SIZE, SIZE)
        }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = SIZE
        override fun getWidth() = SIZE
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf<ImageProxy.PlaneProxy>(*image.planes)
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        override fun getImage(): Image? = if (hasImage) image else null
    }
}

@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion", isInAndroidSdk = false)
class ShadowProcessCameraProviderCompanion {
    @Implementation
    fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> {
        val impl = Class.forName("androidx.camera.lifecycle.LifecycleCameraProviderImpl")
        val constructor = ProcessCameraProvider::class.java.getDeclaredConstructor(impl)
        constructor.isAccessible = true
        return Futures.immediateFuture(constructor.newInstance(null))
    }
}

@Implements(value = ProcessCameraProvider::class, isInAndroidSdk = false)
class ShadowProcessCameraProvider {
    @Implementation
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera? {
        CameraStandIn.bound += useCases
        return null
    }

    @Implementation
    fun unbindAll() {
        CameraStandIn.bound.clear()
    }
}

@Implements(value = ImageAnalysis::class, isInAndroidSdk = false)
class ShadowImageAnalysis {
    @RealObject
    lateinit var real: ImageAnalysis
    var executor: Executor? = null
    var analyzer: ImageAnalysis.Analyzer? = null

    @Implementation
    fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }
}
