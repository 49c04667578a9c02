/*
 * Holds two static world-generation flags that Forge's annotation config system binds to the
 * "veltedex" config file, and re-syncs them whenever that config is edited through the in-game
 * config screen, so code reading the fields sees the new values.
 */
package com.veltedex;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Mod config. The generation flags let a pack switch off tin or copper ore
 * that it already provides itself; the recipes accept any ore-dictionary
 * entries instead.
 */
@Config(modid = "veltedex")
public final class VelteDexConfig {

    @Config.Name("generateTinOre")
    @Config.Comment({"Generate tin ore in the overworld.",
            "Disable if your pack already provides tin: every recipe accepts any",
            "ore-dictionary tin (ingotTin / oreTin), including entries added via CraftTweaker."})
    public static boolean generateTinOre = true;

    @Config.Name("generateCopperOre")
    @Config.Comment({"Generate copper ore in the overworld.",
            "Disable if your pack already provides copper: the brass alloy recipe accepts",
            "any ore-dictionary copper (ingotCopper)."})
    public static boolean generateCopperOre = true;

    private VelteDexConfig() {}

    /**
     * The annotation registers this class on the Forge event bus, so its static handler runs
     * without manual registration.
     */
    @Mod.EventBusSubscriber(modid = "veltedex")
    private static final class EventHandler {
        @SubscribeEvent
        public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            // The changed event fires for every mod's config, so matching the id keeps other mods'
            // edits from triggering a sync.
            if ("veltedex".equals(event.getModID())) {
                // Copies the edited values back into the static fields above; without this call
                // the fields would keep their old values.
                ConfigManager.sync("veltedex", Config.Type.INSTANCE);
            }
        }
    }
}
