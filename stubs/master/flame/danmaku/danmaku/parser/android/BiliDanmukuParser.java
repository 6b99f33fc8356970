// Stand-in for the DanmakuFlameMaster library: reads the <d p="seconds,type,size,color,...">text</d>
// items of a Bilibili-format XML data source.
package master.flame.danmaku.danmaku.parser.android;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus result = new Danmakus();
        if (mDataSource == null || !(mDataSource.data() instanceof byte[])) {
            return result;
        }
        DanmakuFactory factory = new DanmakuFactory();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new ByteArrayInputStream((byte[]) mDataSource.data()), "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"d".equals(parser.getName())) {
                    continue;
                }
                String[] p = parser.getAttributeValue(null, "p").split(",");
                BaseDanmaku item = factory.createDanmaku(Integer.parseInt(p[1]));
                if (item == null) {
                    continue;
                }
                item.time = (long) (Float.parseFloat(p[0]) * 1000);
                // Used as given, unlike the library, which scales it by the display density.
                item.textSize = Float.parseFloat(p[2]);
                // The library also sets textShadowColor from this colour; here it stays 0.
                item.textColor = (int) (0xff000000L | Long.parseLong(p[3]));
                item.text = parser.nextText();
                result.addItem(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
