/*
 * Holds a game role as plain strings, level and zone id included. StringUtil.bean2Json names the
 * JSON keys after these fields, so renaming one changes the key that PluginHelper sends in an
 * order report.
 */
package com.dalrevex.sdk.info;

/**
 * The game role: id, name, level and the zone (server) it plays in.
 */
public class GameRoleInfo
{
	/**
	 * The field names below are the keys on the wire.
	 */
	private String roleId;
	private String roleName;
	private String zoneId;
	private String zoneName;
	private String level;

	public String getRoleId()
	{
		return roleId;
	}

	public void setRoleId(String roleId)
	{
		this.roleId = roleId;
	}

	public String getRoleName()
	{
		return roleName;
	}

	public void setRoleName(String roleName)
	{
		this.roleName = roleName;
	}

	public String getZoneId()
	{
		return zoneId;
	}

	public void setZoneId(String zoneId)
	{
		this.zoneId = zoneId;
	}

	public String getZoneName()
	{
		return zoneName;
	}

	public void setZoneName(String zoneName)
	{
		this.zoneName = zoneName;
	}

	public String getLevel()
	{
		return level;
	}

	public void setLevel(String level)
	{
		this.level = level;
	}
}
