/*
 * Drops a name's last extension: "a.b.png" gives "a.b", and a dotless name comes back unchanged.
 */
package com.fenvero.leaveslivewallpaper2019;

public class AssetNames {

	public static String getName(String fileName) {
		int dot = fileName.lastIndexOf('.');
		return dot < 0 ? fileName : fileName.substring(0, dot);
	}
}
