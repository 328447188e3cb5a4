package com.dravavo.control.vast;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the media file URL of the first inline ad of a VAST document. Wrappers are not followed.
 */
public class VastResolver {
    private int errorCode;
    private String errorMessage;
    private String result;

    public VastResolver(Context context, JSONObject videoExt) {
    }

    /**
     * True with the URL in getResult; false with 1106 for XML that does not parse as VAST, or
     * 1102 when the inline ad or its media file is missing.
     */
    public boolean parse(String xml, Object extra) {
        errorCode = 0;
        errorMessage = null;
        result = null;
        Element root = VastDocument.parseRoot(xml);
        if (root == null || !"VAST".equals(root.getTagName())) {
            errorCode = 1106;
            errorMessage = "Parse Vast Xml error";
            return false;
        }
        Element inLine = null;
        for (Element ad : children(root, "Ad")) {
            Element[] inLines = children(ad, "InLine");
            if (inLines.length > 0) {
                inLine = inLines[0];
                break;
            }
        }
        if (inLine == null) {
            errorCode = 1102;
            errorMessage = "error: No fill, no InLine ad in Vast";
            return false;
        }
        NodeList mediaFiles = inLine.getElementsByTagName("MediaFile");
        for (int i = 0; i < mediaFiles.getLength(); i++) {
            String url = mediaFiles.item(i).getTextContent();
            if (url != null && !TextUtils.isEmpty(url.trim())) {
                result = url.trim();
                return true;
            }
        }
        errorCode = 1102;
        errorMessage = "error: No fill, no MediaFile in Vast";
        return false;
    }

    private static Element[] children(Element parent, String tag) {
        NodeList nodes = parent.getChildNodes();
        List<Element> list = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node instanceof Element && tag.equals(((Element) node).getTagName())) {
                list.add((Element) node);
            }
        }
        return list.toArray(new Element[0]);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResult() {
        return result;
    }
}
