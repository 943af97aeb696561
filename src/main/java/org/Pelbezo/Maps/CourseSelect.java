package org.Pelbezo.Maps;

import java.io.File;

public class CourseSelect {
	/**
	 * The folder of the .course files; Core sets both names to it.
	 */
	public static File coursePath;
	public static String path;
}
