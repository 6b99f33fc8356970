// Stand-in for the DanmakuFlameMaster library: makes the loader for a data format; the loader
// reads the whole stream into memory.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

/**
 * create ignores its tag and makes a new byte-reading loader each call, whereas the library
 * returns null for a tag it does not know.
 */
public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    public static ILoader create(String tag) {
        return new ILoader() {
            private byte[] data = new byte[0];

            @Override
            public void load(InputStream in) throws IllegalDataException {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    data = out.toByteArray();
                } catch (IOException e) {
                    throw new IllegalDataException(e);
                }
            }

            @Override
            public IDataSource<?> getDataSource() {
                final byte[] bytes = data;
                return new IDataSource<byte[]>() {
                    @Override
                    public byte[] data() {
                        return bytes;
                    }
                };
            }
        };
    }
}
