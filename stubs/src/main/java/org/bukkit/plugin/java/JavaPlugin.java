// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;

    public final Server getServer() { return server; }

    /** Called by the plugin manager before onEnable. */
    public final void init(Server server) { this.server = server; }

    public void onEnable() {}

    public void onDisable() {}
}
