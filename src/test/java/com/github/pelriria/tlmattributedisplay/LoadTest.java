/*
 * Checks what loading the mod leaves in the shared game: the menu type in the Forge registry, the
 * two config files with their defaults, and the network channel. It then checks that the client
 * config corrects bad values on load and saves each set.
 */
package com.github.pelriria.tlmattributedisplay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelriria.tlmattributedisplay.config.ModConfig;
import com.github.pelriria.tlmattributedisplay.init.ModMenus;
import com.github.pelriria.tlmattributedisplay.inventory.MaidAttributeContainer;
import com.github.pelriria.tlmattributedisplay.network.ModNetwork;
import com.github.pelriria.tlmattributedisplay.network.message.OpenMaidAttributeScreenMessage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
    @Test
    void loaderRegistersMenuWritesConfigsAndOpensChannel() throws Exception {
        // Touching MAIN makes sure Game has started, and so that the mod has loaded.
        Game.MAIN.getClass();
        assertSame(MaidAttributeContainer.TYPE, ModMenus.MAID_ATTRIBUTE_MENU.get());
        // The holder and the registry entry under tlm_atrribute_display:maid_attribute_menu must
        // be the same object as MaidAttributeContainer.TYPE.
        assertSame(MaidAttributeContainer.TYPE, ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("tlm_atrribute_display:maid_attribute_menu")));

        String client = Files.readString(Game.CONFIG.resolve("tlm_atrribute_display-client.toml"));
        assertTrue(client.contains("# Number of maid attribute lines shown on one page.\nattributeLinePerPage = 7\n"), client);
        assertTrue(client.contains("# Favorited maid attributes stored as registry ids.\nfavoriteAttributes = []"), client);
        String common = Files.readString(Game.CONFIG.resolve("tlm_atrribute_display-common.toml"));
        assertTrue(common.contains("generateAllAttributes = false\n") && common.contains("generateAllAttributesHideUnchanged = false"), common);

        // A second init must not register discriminator 0 again (the channel refuses a duplicate).
        ModNetwork.init();
        // An encoded open request holds the discriminator 0 first, then the entity id, which is
        // 300 here.
        FriendlyByteBuf packet = ModNetwork.CHANNEL.encode(new OpenMaidAttributeScreenMessage(300));
        assertEquals(0, packet.m_130242_());
        assertEquals(300, packet.m_130242_());
        assertEquals("tlm_atrribute_display:network", ModNetwork.CHANNEL.name.toString());
    }

    @Test
    void configIsCorrectedOnLoadAndSavedOnSet(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("client.toml");
        // 99 lines a page and "Bad Id" are both expected to be rejected.
        Files.writeString(file, "attributeLinePerPage = 99\nfavoriteAttributes = [\"Bad Id\", \"minecraft:generic.armor\"]\n");
        try {
            ModConfig.CLIENT_SPEC.load(file);
            // Load puts the line count back to its default of 7, drops the bad id, keeps the valid
            // one and writes the corrected value to the file.
            assertEquals(7, ModConfig.CLIENT.attributeLinePerPage.get());
            assertEquals(List.of("minecraft:generic.armor"), ModConfig.CLIENT.favoriteAttributes.get());
            assertTrue(Files.readString(file).contains("attributeLinePerPage = 7"));

            ModConfig.CLIENT.favoriteAttributes.set(List.of("minecraft:generic.luck"));
            assertTrue(Files.readString(file).contains("favoriteAttributes = [\"minecraft:generic.luck\"]"));
        } finally {
            // Reloads the game's own client config so later tests stop writing to this temporary
            // file.
            ModConfig.CLIENT_SPEC.load(Game.CONFIG.resolve("tlm_atrribute_display-client.toml"));
        }
    }
}
