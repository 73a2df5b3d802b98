package com.zalnera.videoplayer;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds subtitle files (.srt, .ass, .ssa, .sub) beside a local video; none for a stream.
 */
public final class SubtitleFileFinder {
	private static final String[] EXTENSIONS = {".srt", ".ass", ".ssa", ".sub"};

	private SubtitleFileFinder() {
	}

	public static List<File> findSubtitles(String videoUrl) {
		List<File> result = new ArrayList<File>();
		if (videoUrl == null) {
			return result;
		}
		// A file: URI becomes its path; any other string is taken as a path already.
		String path = videoUrl.startsWith("file:") ? Uri.parse(videoUrl).getPath() : videoUrl;
		// Only absolute paths are searched, so a web address or relative path yields an empty
		// list.
		File dir = path == null || !path.startsWith("/") ? null : new File(path).getParentFile();
		// listFiles gives null when the folder cannot be read, which leaves the list empty.
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null) {
			for (File file : files) {
				// Lower-cased so MOVIE.SRT matches too; the break stops one file being added once
				// per extension.
				String name = file.getName().toLowerCase();
				for (String ext : EXTENSIONS) {
					if (name.endsWith(ext)) {
						result.add(file);
						break;
					}
				}
			}
		}
		return result;
	}
}
