/*
 * Holds a drawer entry's display name and whether its check marker is shown; DrawerAdapter reads
 * both when it builds each row.
 */
package com.lorberex.q8;

public class DrawerItem {
	
	private String name;
	private boolean checked = false;

	public DrawerItem (String name) {
		this.name = name;
		this.checked = false;
	}
	
	public DrawerItem (String name, boolean checked) {
		this.name = name;
		this.checked = checked;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
