/*
 * Lists the three group modes, with parsing from a command word and a display name used to build
 * the reply text.
 */
package me.VelreVik.Nojump;

public enum NojumpMode {
	ENABLE,DISABLE,TOGGLE;
	
	public static String getModeName(NojumpMode mode){
		if (mode.equals(NojumpMode.ENABLE))
			return "Enable";
		if (mode.equals(NojumpMode.DISABLE))
			return "Disable";
		if (mode.equals(NojumpMode.TOGGLE))
			return "Toggle";
		return null;
	}
	
	/**
	 * Case-insensitive, so "ENABLE" and "enable" both work; any other word returns null.
	 */
	public static NojumpMode parseMode(String arg){
		if (arg.equalsIgnoreCase("enable"))
			return NojumpMode.ENABLE;
		if (arg.equalsIgnoreCase("disable"))
			return NojumpMode.DISABLE;
		if (arg.equalsIgnoreCase("toggle"))
			return NojumpMode.TOGGLE;
		return null;
	}
}
