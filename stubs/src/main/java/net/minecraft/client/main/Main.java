// Stand-in for the game's start: registers the game's content, loads the mod, makes the world and reads commands from standard input.
package net.minecraft.client.main;

import com.github.tartaricacid.touhoulittlemaid.client.gui.entity.maid.MaidMainContainerGui;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    private static final Object[][] ATTRIBUTES = {
            {"minecraft:generic.max_health", 20.0D}, {"minecraft:generic.follow_range", 32.0D},
            {"minecraft:generic.knockback_resistance", 0.0D}, {"minecraft:generic.movement_speed", 0.7D},
            {"minecraft:generic.attack_damage", 2.0D}, {"minecraft:generic.armor", 0.0D}, {"minecraft:generic.luck", 0.0D},
            {"forge:swim_speed", 1.0D},
            {"touhou_little_maid:maid_use_item_speed", 1.0D}, {"touhou_little_maid:maid_crossbow_attack_speed", 1.0D},
            {"touhou_little_maid:maid_gun_attack_speed", 1.0D}, {"touhou_little_maid:maid_shoot_cooldown", 20.0D},
            {"touhou_little_maid:maid_trident_cooldown", 20.0D}, {"touhou_little_maid:maid_pickup_range", 1.0D},
            {"touhou_little_maid:maid_passive_use_shield_tick", 0.0D}, {"touhou_little_maid:maid_hunger", 0.0D}
    };

    private final Minecraft minecraft = Minecraft.m_91087_();
    public final ServerPlayer player;
    public final EntityMaid maid;
    private int mouseX;
    private int mouseY;

    public Main(Path runDir) throws Exception {
        System.setProperty("java.awt.headless", "true");
        for (Object[] attribute : ATTRIBUTES) {
            ResourceLocation id = new ResourceLocation((String) attribute[0]);
            String prefix = id.m_135827_().equals("minecraft") ? "" : id.m_135827_() + ".";
            ForgeRegistries.ATTRIBUTES.register(id, new Attribute("attribute.name." + prefix + id.m_135815_(), (Double) attribute[1]));
        }
        BuiltInRegistries.f_279662_.register(new ResourceLocation("touhou_little_maid", "main"),
                new CreativeModeTab(new Item("touhou_little_maid:maid_icon").m_7968_()));
        ModLoader.load(runDir.resolve("config"));

        Level level = new Level();
        player = new ServerPlayer(level);
        minecraft.player = player;
        maid = new EntityMaid(level);
        maid.owner = player;
        maid.x = player.x + 2;
        for (Attribute attribute : ForgeRegistries.ATTRIBUTES.getValues()) {
            if (!ForgeRegistries.ATTRIBUTES.getKey(attribute).toString().equals("minecraft:generic.luck")) {
                maid.addAttribute(attribute);
            }
        }
    }

    /**
     * Unlike the game's Main, this one ignores its arguments and runs on text commands read from
     * standard input.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main(Path.of("run"));
        System.out.println("ready: the maid (id " + game.maid.m_19879_() + ") stands 2 blocks from the player; type a command");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                try {
                    game.run(line);
                } catch (RuntimeException e) {
                    System.out.println("error: " + e);
                }
            }
        }
    }

    public void run(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        AbstractContainerScreen<?> screen = minecraft.screen;
        switch (words[0]) {
            case "open" -> minecraft.setScreen(new MaidMainContainerGui(player.inventory, maid.m_19879_()));
            case "move" -> moveMouse(words);
            case "click" -> {
                moveMouse(words);
                System.out.println(screen.mouseClicked(mouseX, mouseY) ? "clicked" : "nothing clicked");
            }
            case "scroll" -> {
                moveMouse(words);
                System.out.println(screen.m_6050_(mouseX, mouseY, Double.parseDouble(words[3])) ? "scrolled" : "nothing scrolled");
            }
            case "shift" -> Screen.setShiftDown(Boolean.parseBoolean(words[1]));
            case "render" -> render(screen, Path.of(words[1]));
            case "widgets" -> {
                System.out.println(screen.getClass().getSimpleName() + " left=" + screen.getGuiLeft() + " top=" + screen.getGuiTop());
                for (AbstractWidget widget : screen.m_6702_()) {
                    System.out.println("  " + widget.getClass().getSimpleName() + " x=" + widget.m_252754_() + " y=" + widget.m_252907_()
                            + " w=" + widget.f_93618_ + " h=" + widget.f_93619_ + " active=" + widget.f_93623_ + " visible=" + widget.f_93624_
                            + " \"" + widget.m_6035_().getString() + "\"");
                }
            }
            case "attribute" -> instance(words[1]).setBaseValue(Double.parseDouble(words[3]));
            case "modifier" -> instance(words[1]).m_22122_().add(new AttributeModifier(words[2], Double.parseDouble(words[3]),
                    AttributeModifier.Operation.valueOf(words[4].toUpperCase(Locale.ROOT))));
            case "maid" -> {
                switch (words[1]) {
                    case "owned" -> maid.owner = Boolean.parseBoolean(words[2]) ? player : null;
                    case "sleeping" -> maid.sleeping = Boolean.parseBoolean(words[2]);
                    case "alive" -> maid.alive = Boolean.parseBoolean(words[2]);
                    case "distance" -> maid.x = player.x + Double.parseDouble(words[2]);
                    default -> System.out.println("unknown command: " + line);
                }
            }
            default -> System.out.println("unknown command: " + line);
        }
    }

    private void moveMouse(String[] words) {
        mouseX = Integer.parseInt(words[1]);
        mouseY = Integer.parseInt(words[2]);
    }

    private AttributeInstance instance(String id) {
        return maid.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(id)));
    }

    private void render(AbstractContainerScreen<?> screen, Path file) throws IOException {
        GuiGraphics graphics = new GuiGraphics(Screen.WIDTH, Screen.HEIGHT);
        screen.render(graphics, mouseX, mouseY, 0);
        if (file.getParent() != null) {
            Files.createDirectories(file.getParent());
        }
        graphics.save(file);
        graphics.texts.forEach(text -> System.out.println("text " + text));
        System.out.println("wrote " + file);
    }
}
