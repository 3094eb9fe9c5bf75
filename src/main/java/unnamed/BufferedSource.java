/*
 * Declares reads of primitives, strings, lines and byte strings over a buffered byte source. It
 * also declares searches by byte or byte string and range comparisons against a ByteString. By
 * extending okio's Source and NIO's ReadableByteChannel, one implementation can serve both okio
 * pipelines and channel readers.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Source;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

public interface BufferedSource extends Source, ReadableByteChannel {

    boolean request(long byteCount) throws IOException;

    int readIntLe() throws IOException;

    String readUtf8() throws IOException;

    String readUtf8LineStrict() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    short readShortLe() throws IOException;

    String readString(long byteCount, Charset charset) throws IOException;

    boolean rangeEquals(long offset, ByteString bytes) throws IOException;

    long readLongLe() throws IOException;

    boolean rangeEquals(long offset, ByteString bytes, int bytesOffset, int byteCount) throws IOException;

    long indexOf(ByteString bytes, long fromIndex) throws IOException;

    long indexOf(ByteString bytes) throws IOException;

    void require(long byteCount) throws IOException;

    int select(Options options) throws IOException;

    long indexOf(byte b) throws IOException;

    String readUtf8LineStrict(long limit) throws IOException;

    long readHexadecimalUnsignedLong() throws IOException;

    InputStream inputStream();

    ByteString readByteString(long byteCount) throws IOException;

    byte[] readByteArray() throws IOException;

    long indexOf(byte b, long fromIndex) throws IOException;

    long indexOf(byte b, long fromIndex, long toIndex) throws IOException;

    boolean exhausted() throws IOException;

    /**
     * buffer() and inputStream() are the only members here that declare no IOException, so callers
     * can use them without handling one.
     */
    Buffer buffer();

    long readDecimalLong() throws IOException;

    @Nullable
    String readUtf8Line() throws IOException;

    long readAll(Sink sink) throws IOException;

    String readString(Charset charset) throws IOException;

    String readUtf8(long byteCount) throws IOException;

    long indexOfElement(ByteString targetBytes, long fromIndex) throws IOException;

    /**
     * Beside these two array reads, read(ByteBuffer) from ReadableByteChannel and read(Buffer,
     * long) from Source are inherited, so four read overloads are in scope.
     */
    int read(byte[] sink) throws IOException;

    int read(byte[] sink, int offset, int byteCount) throws IOException;

    byte readByte() throws IOException;

    void readFully(byte[] sink) throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    short readShort() throws IOException;

    void skip(long byteCount) throws IOException;

    int readUtf8CodePoint() throws IOException;

    void readFully(Buffer sink, long byteCount) throws IOException;

    long indexOfElement(ByteString targetBytes) throws IOException;

    ByteString readByteString() throws IOException;
}
