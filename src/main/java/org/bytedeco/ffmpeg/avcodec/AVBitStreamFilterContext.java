/*
 * Java peer for FFmpeg's native bitstream filter context struct, read and written through JavaCPP.
 * The static block loads the native libraries before any native method runs. The constructors
 * either allocate fresh native memory or wrap an existing address. Each struct member has a getter
 * and a setter overload that returns this object, so setters can be chained.
 */
package org.bytedeco.ffmpeg.avcodec;

import org.bytedeco.ffmpeg.presets.avcodec;
import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.Loader;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Cast;
import org.bytedeco.javacpp.annotation.Const;
import org.bytedeco.javacpp.annotation.Properties;

@Properties(inherit = avcodec.class)
public class AVBitStreamFilterContext extends Pointer {
    static { Loader.load(); }
    /** Default native constructor. */
    public AVBitStreamFilterContext() { super((Pointer)null); allocate(); }
    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    public AVBitStreamFilterContext(long size) { super((Pointer)null); allocateArray(size); }
    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public AVBitStreamFilterContext(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(long size);
    /**
     * Overridden only to narrow the return type, so a call like ctx.position(1).next() keeps this
     * class without a cast.
     */
    @Override public AVBitStreamFilterContext position(long position) {
        return (AVBitStreamFilterContext)super.position(position);
    }

    @Const public native AVBitStreamFilter filter(); public native AVBitStreamFilterContext filter(AVBitStreamFilter setter);
    public native AVCodecParserContext parser(); public native AVBitStreamFilterContext parser(AVCodecParserContext setter);
    /**
     * Links contexts into a chain through native pointers, and setting next stores only the
     * address, not a copy.
     */
    public native AVBitStreamFilterContext next(); public native AVBitStreamFilterContext next(AVBitStreamFilterContext setter);

    public native @Cast("char*") BytePointer args(); public native AVBitStreamFilterContext args(BytePointer setter);
    public native Pointer priv_data(); public native AVBitStreamFilterContext priv_data(Pointer setter);
}
