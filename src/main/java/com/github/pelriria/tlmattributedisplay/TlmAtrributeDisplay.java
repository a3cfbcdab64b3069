/*
 * Mod entry point that runs once when the mod is constructed. It registers the menu types on the
 * mod event bus, then initializes the configuration and the network channel.
 */
package com.github.pelriria.tlmattributedisplay;

import com.github.pelriria.tlmattributedisplay.config.ModConfig;
import com.github.pelriria.tlmattributedisplay.init.ModMenus;
import com.github.pelriria.tlmattributedisplay.network.ModNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(TlmAtrributeDisplay.MOD_ID)
public final class TlmAtrributeDisplay {
    public static final String MOD_ID = "tlm_atrribute_display";

    public TlmAtrributeDisplay() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModMenus.MENUS.register(modBus);
        ModConfig.init();
        ModNetwork.init();
    }
}
