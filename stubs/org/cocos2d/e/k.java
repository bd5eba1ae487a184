// Stand-in for the obfuscated cocos2d engine (no registry serves it): the sprite frame cache, which
// also reads the frames of a .plist in the app's assets.
package org.cocos2d.e;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class k {
	private static final k shared = new k();
	private final Map<String, j> frames = new HashMap<>();

	public static k a() {
		return shared;
	}

	public void a(j frame, String name) {
		frames.put(name, frame);
	}

	public j b(String name) {
		return frames.get(name);
	}

	/** Adds each frame of the plist's "frames" dict ("frame" = {{x,y},{w,h}}) over its metadata's
	 * textureFileName. */
	public void a(String plist) {
		Element root;
		try (InputStream in = c.g().b().getAssets().open(plist)) {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception ex) {
			throw new IllegalStateException("cannot read " + plist, ex);
		}
		Map<String, Element> top = dict((Element) root.getElementsByTagName("dict").item(0));
		org.cocos2d.opengl.c texture = m.a().a(dict(top.get("metadata")).get("textureFileName").getTextContent());
		for (Map.Entry<String, Element> entry : dict(top.get("frames")).entrySet()) {
			String[] v = dict(entry.getValue()).get("frame").getTextContent().replaceAll("[{}\\s]", "").split(",");
			// Only the frame rectangle is read and every frame gets the same offset, unlike
			// cocos2d's frame cache, which also reads each frame's offset and rotated keys.
			a(j.a(texture, org.cocos2d.h.d.a(
					org.cocos2d.h.c.a(Float.parseFloat(v[0]), Float.parseFloat(v[1])),
					new org.cocos2d.h.e(Float.parseFloat(v[2]), Float.parseFloat(v[3]))),
					org.cocos2d.h.c.b()), entry.getKey());
		}
	}

	/** The key -> value elements of a plist dict. */
	private static Map<String, Element> dict(Element dict) {
		Map<String, Element> entries = new LinkedHashMap<>();
		String key = null;
		for (Node n = dict.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element element = (Element) n;
				if (element.getTagName().equals("key")) {
					key = element.getTextContent();
				} else {
					entries.put(key, element);
				}
			}
		}
		return entries;
	}
}
