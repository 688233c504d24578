/*
 * Wraps animated WebP data as a playable drawable resource using the platform ImageDecoder. Two
 * nested ResourceDecoder adapters, one for an InputStream and one for a ByteBuffer, share the
 * outer object's parsers and array pool. Each accepts a source only when the header check returns
 * ANIMATED_WEBP. Each then builds an ImageDecoder.Source and passes it to decode, which wraps the
 * result in AnimatedDrawableResource.
 */
package app.drawable.decode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import app.listener.HeaderDecodedListener;
import app.pool.ArrayPool;
import app.resource.Resource;
import app.transform.Options;
import app.transform.ResourceDecoder;
import app.util.BitmapUtil;
import app.util.ByteBufferUtil;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedWebpDecoder {
  public final List<ImageHeaderParser> parsers;
  public final ArrayPool arrayPool;

  public AnimatedWebpDecoder(
      List<ImageHeaderParser> parsers,
      ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  public static final class StreamDecoder
      implements ResourceDecoder {
    public final AnimatedWebpDecoder decoder;

    public StreamDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
      // The source must be an InputStream or the cast throws; only an ANIMATED_WEBP result is
      // accepted.
      InputStream stream = (InputStream) source;
      return com.bumptech.glide.load.c_2.c(decoder.parsers, stream,
          decoder.arrayPool) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    @Override
    public Resource decode(Object source, int width, int height,
        Options options) throws IOException {
      // The stream is first turned into a ByteBuffer by ByteBufferUtil, since the source here is
      // built from a buffer rather than from the stream itself.
      return decoder.decode(ImageDecoder.createSource(ByteBufferUtil.toByteBuffer((InputStream) source)), width,
          height, options);
    }
  }

  public static final class ByteBufferDecoder
      implements ResourceDecoder {
    public final AnimatedWebpDecoder decoder;

    public ByteBufferDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
      ByteBuffer buffer = (ByteBuffer) source;
      return com.bumptech.glide.load.c_2.d(decoder.parsers, buffer)
          == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    @Override
    public Resource decode(Object byteBuffer, int width, int height,
        Options options) throws IOException {
      return decoder.decode(ImageDecoder.createSource((ByteBuffer) byteBuffer), width, height, options);
    }
  }

  public final Resource<Drawable> decode(ImageDecoder.Source source, int width, int height,
      Options options) throws IOException {
    // HeaderDecodedListener receives the requested width, height and options, so any target size
    // is applied during decoding.
    Drawable result = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height,
        options));
    // Any drawable that is not an AnimatedImageDrawable fails the load with an IOException rather
    // than being returned as a still image.
    if (result instanceof AnimatedImageDrawable) {
      return new AnimatedDrawableResource((AnimatedImageDrawable) result);
    } else {
      throw new IOException("Received unexpected drawable type for animated webp, failing: "
          + result);
    }
  }

  public static final class AnimatedDrawableResource implements
      Resource {

    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
      // Reports the base Drawable class, not the concrete AnimatedImageDrawable.
      return Drawable.class;
    }

    @Override
    public Object get() {
      return drawable;
    }


    @Override
    public int getSize() {
      // Estimates memory as intrinsic width times height times the ARGB_8888 byte size, doubled; a
      // 100 by 100 drawable at 4 bytes per pixel counts as 80,000.
      return drawable.getIntrinsicWidth()
          * drawable.getIntrinsicHeight()
          * BitmapUtil.getBitmapByteSize(Bitmap.Config.ARGB_8888) * 2;
    }

    @Override
    public void recycle() {
      // Recycling only stops playback and detaches callbacks; the drawable itself stays referenced
      // by this resource.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }

  }
}
