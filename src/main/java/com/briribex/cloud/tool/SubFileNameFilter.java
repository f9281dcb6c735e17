/*
 * Filters file names by suffix: in include mode a name passes if it ends with any listed suffix,
 * in exclude mode only if it ends with none.
 */
package com.briribex.cloud.tool;

import java.io.File;
import java.io.FilenameFilter;

public class SubFileNameFilter implements FilenameFilter {

	private String[] types=null;
	private boolean isEnable=false;
	public SubFileNameFilter(String[] types,boolean isEnable){
		this.isEnable=isEnable;
		this.types=types;
	}
	
	// isEnable: accept only matching suffixes; otherwise reject them
	public boolean accept(File dir, String name) {
		
		if (isEnable){
		// An empty types array accepts nothing in include mode and everything in exclude mode; a
		// null array throws.
		for (String t:types){
			if (name.endsWith(t)){
				return true;
				}
			}
			return false;
		}else{
			for (String t:types){
				if (name.endsWith(t)){
					return false;
					}
				}	
				
			return true;
		}
		
	}

}
