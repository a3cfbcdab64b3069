/*
 * Builds the client screen that lists a maid's attribute values, grouped by the namespace of each
 * attribute's registry id, with a favorites view, paging and per-row favorite toggles.
 * getDisplayEntries reads the maid's configured entries, drops those without a registered
 * attribute or a translation, and sorts them; getDisplayGroups then splits them into icon-bearing
 * groups. The selected group is derived from selectedNamespace, and page, groupScrollOffset and
 * selectedNamespace together decide which group buttons, rows and row buttons exist. Any change to
 * that state must be followed by rebuilding the dynamic buttons, which refreshDynamicButtons,
 * changePage, toggleFavorite and the scroll handler do. The favorites set lives in the client
 * config as attribute id strings.
 */
package com.github.pelriria.tlmattributedisplay.client.gui;

import com.github.tartaricacid.touhoulittlemaid.client.gui.entity.maid.AbstractMaidContainerGui;
import com.github.pelriria.tlmattributedisplay.client.gui.widget.MaidAttributeActionButton;
import com.github.pelriria.tlmattributedisplay.client.gui.widget.MaidAttributeGroupButton;
import com.github.pelriria.tlmattributedisplay.client.gui.widget.MaidAttributeTabButton;
import com.github.pelriria.tlmattributedisplay.config.ModConfig;
import com.github.pelriria.tlmattributedisplay.data.MaidAttributeDisplayConfig;
import com.github.pelriria.tlmattributedisplay.inventory.MaidAttributeContainer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class MaidAttributeScreen extends AbstractMaidContainerGui<MaidAttributeContainer> {
    /**
     * Marks the favorites view in selectedNamespace; it is compared with equals against real group
     * namespaces and is never produced by getDisplayGroups.
     */
    private static final String FAVORITES_NAMESPACE = "tlm_atrribute_display:favorites";

    private static final int GROUP_TITLE_Y = 34;
    private static final int GROUP_BUTTON_X = 88;
    private static final int FAVORITE_BUTTON_Y = 38;
    private static final int GROUP_BUTTON_Y = 68;
    private static final int GROUP_BUTTON_SIZE = 18;
    private static final int GROUP_BUTTON_GAP = 4;
    private static final int GROUP_BUTTON_VISIBLE = 4;
    /**
     * Caps how many namespace groups getDisplayGroups returns, while GROUP_BUTTON_VISIBLE is how
     * many of them the scroll window shows at once.
     */
    private static final int GROUP_BUTTON_MAX = 20;
    private static final int LIST_X = 114;
    private static final int LIST_Y = 45;
    private static final int LIST_WIDTH = 130;
    private static final int TEXT_PADDING_X = 4;
    private static final int ROW_BORDER_SIZE = 1;
    private static final int ROW_SPACING = 2;
    private static final int ROW_FRAME_HEIGHT = 12;
    /**
     * Each row takes 14 pixels: a 12-pixel frame plus 2 pixels of spacing.
     */
    private static final int ROW_HEIGHT = ROW_FRAME_HEIGHT + ROW_SPACING;
    private static final int ROW_BORDER_COLOR = 0xFF8A7F72;
    private static final int ROW_BACKGROUND_COLOR = 0x55F2E8D9;
    private static final int ROW_HOVER_BACKGROUND_COLOR = 0x88FFF4DF;
    private static final int ROW_ACTION_BUTTON_SIZE = 12;
    private static final int ROW_ACTION_BUTTON_GAP = 4;
    private static final int PAGE_BUTTON_SIZE = 12;
    private static final int PAGE_BUTTON_GAP = 10;

    /**
     * Zero-based page index into the selected group's entries; it is bounded again on every render
     * and rebuild because the group can shrink.
     */
    private int page;
    /**
     * Index of the first group shown in the group bar; rebuildGroupButtons keeps it between 0 and
     * groups.size() - GROUP_BUTTON_VISIBLE.
     */
    private int groupScrollOffset;
    /**
     * Null until rebuildGroupButtons selects the first group; holds either a group namespace or
     * FAVORITES_NAMESPACE.
     */
    @Nullable
    private String selectedNamespace;
    /**
     * Entry under the mouse in the latest renderAddition pass; cleared at the start of each pass
     * and read by renderAdditionTransTooltip.
     */
    @Nullable
    private MaidAttributeEntry hoveredEntry;
    @Nullable
    private Button previousPageButton;
    @Nullable
    private Button nextPageButton;
    /**
     * Widgets added for the current group window and page; the previous ones are removed from the
     * screen before these lists are refilled.
     */
    private final List<Button> groupButtons = new ArrayList<>();
    private final List<Button> rowActionButtons = new ArrayList<>();
    @Nullable
    private Button favoriteGroupButton;

    public MaidAttributeScreen(MaidAttributeContainer menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    /**
     * Adds the fixed widgets, the tab button with an empty handler and the two page buttons, then
     * builds the state-dependent buttons. The lists and favoriteGroupButton are reset first, so a
     * repeated init does not try to remove widgets from an earlier widget set.
     */
    @Override
    protected void initAdditionWidgets() {
        this.groupButtons.clear();
        this.rowActionButtons.clear();
        this.favoriteGroupButton = null;
        this.m_142416_(new MaidAttributeTabButton(this.f_97735_, this.f_97736_, false, button -> {

        }));

        int pageControlY = this.getPageControlY() + 4;
        // With LIST_X 114 and LIST_WIDTH 130 the next button sits at offset 114 + 130 - 1 - 12 =
        // 231, the same column as the row action buttons, and the previous button 22 pixels to its
        // left, at 209.
        int nextPageX = this.f_97735_ + LIST_X + LIST_WIDTH
                - ROW_BORDER_SIZE - PAGE_BUTTON_SIZE;
        int previousPageX = nextPageX - PAGE_BUTTON_SIZE - PAGE_BUTTON_GAP;
        this.previousPageButton = this.m_142416_(Button.m_253074_(Component.m_237113_("<"), button -> this.changePage(-1))
                .m_252794_(previousPageX, pageControlY)
                .m_253046_(PAGE_BUTTON_SIZE, PAGE_BUTTON_SIZE)
                .m_253136_());
        this.nextPageButton = this.m_142416_(Button.m_253074_(Component.m_237113_(">"), button -> this.changePage(1))
                .m_252794_(nextPageX, pageControlY)
                .m_253046_(PAGE_BUTTON_SIZE, PAGE_BUTTON_SIZE)
                .m_253136_());
        // Must run after the page buttons exist, because it ends by calling updatePageButtons on
        // them.
        this.refreshDynamicButtons();
    }

    /**
     * Draws the group title, then one framed row per entry on the current page, and records the
     * hovered entry for the tooltip.
     */
    @Override
    protected void renderAddition(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        MaidAttributeGroup selectedGroup = this.getSelectedGroup();
        this.hoveredEntry = null;
        int pageSize = this.getPageSize();

        int entryCount = selectedGroup == null ? 0 : selectedGroup.entries().size();
        // Ceiling division with at least one page: 25 entries at 10 per page give 24 / 10 + 1 = 3,
        // and 0 entries give 1.
        int pageCount = Math.max((entryCount - 1) / pageSize + 1, 1);
        // Re-bounded every frame because the entry list is rebuilt from the maid and config on
        // each call and may have shrunk since the page was set.
        this.page = Mth.m_14045_(this.page, 0, pageCount - 1);
        this.updatePageButtons(pageCount);

        int x = this.f_97735_ + LIST_X;
        int textX = x + TEXT_PADDING_X;
        int y = this.f_97736_ + LIST_Y;

        if (selectedGroup != null) {
            graphics.m_280614_(this.f_96547_, Component.m_237113_(selectedGroup.displayName()), x, this.f_97736_ + GROUP_TITLE_Y, 0x8A5A2B, false);
        }

        if (selectedGroup == null || selectedGroup.entries().isEmpty()) {
            // An empty favorites view shows its own message, any other empty group shows the
            // no-data message, and no rows are drawn.
            Component emptyText = FAVORITES_NAMESPACE.equals(this.selectedNamespace)
                    ? Component.m_237115_("gui.tlm_atrribute_display.group.favorites.empty")
                    : Component.m_237115_("gui.tlm_atrribute_display.attribute.no_data");
            graphics.m_280614_(this.f_96547_, emptyText, x, y, 0x666666, false);
            return;
        }

        int start = this.page * pageSize;
        int end = Math.min(start + pageSize, selectedGroup.entries().size());
        for (int index = start; index < end; index++) {
            int row = index - start;
            int rowY = y + row * ROW_HEIGHT;
            MaidAttributeEntry entry = selectedGroup.entries().get(index);
            // A row slot is still consumed when the attribute no longer resolves, since rowY comes
            // from the index and not from a count of drawn rows.
            Attribute attribute = entry.resolve();
            if (attribute == null) {
                continue;
            }

            // The displayed value adds the entry's intrinsic offset to the maid's current
            // attribute value; a percent entry is scaled by 100, so 0.25 shows as 25.
            double value = this.maid.m_21133_(attribute) + entry.intrinsic();
            // The key suffix is 1 for percent entries and 0 otherwise, picking between the two
            // attribute.modifier.equals translation formats.
            Component line = Component.m_237110_("attribute.modifier.equals." + (entry.usePercent() ? 1 : 0),
                    ItemStack.f_41584_.format(entry.usePercent() ? value * 100 : value),
                    Component.m_237115_(attribute.m_22087_())
            );

            // Hover is tested against the text width, not the full frame, so empty space to the
            // right of a short line does not count.
            boolean hovered = this.isHoveringRow(mouseX, mouseY, textX, rowY, line);
            this.drawRowFrame(
                    graphics,
                    x - ROW_BORDER_SIZE,
                    rowY - ROW_BORDER_SIZE,
                    LIST_WIDTH,
                    ROW_FRAME_HEIGHT,
                    hovered
            );
            graphics.m_280614_(this.f_96547_, line, textX, rowY + ROW_BORDER_SIZE, 0x303030, false);

            if (hovered) {
                this.hoveredEntry = entry;
            }
        }

        // The page label is drawn only when there is more than one page, matching when
        // updatePageButtons makes the buttons visible.
        if (pageCount > 1) {
            graphics.m_280614_(
                    this.f_96547_,
                    Component.m_237110_("gui.tlm_atrribute_display.attribute.page", this.page + 1, pageCount),
                    x,
                    this.getPageControlY() + 6,
                    0x666666,
                    false
            );
        }
    }

    /**
     * Shows the detail lines of the entry recorded by the latest renderAddition pass; nothing is
     * shown when no row was hovered.
     */
    @Override
    protected void renderAdditionTransTooltip(GuiGraphics graphics, int x, int y) {
        if (this.hoveredEntry != null) {
            graphics.m_280666_(this.f_96547_, this.getAttributeDetail(this.hoveredEntry), x, y);
        }
    }

    /**
     * Moves by offset pages within 0 and pageCount - 1; row buttons are rebuilt only when the page
     * actually changes, since they are tied to the rows of one page.
     */
    private void changePage(int offset) {
        MaidAttributeGroup selectedGroup = this.getSelectedGroup();
        int entryCount = selectedGroup == null ? 0 : selectedGroup.entries().size();
        int pageCount = Math.max((entryCount - 1) / this.getPageSize() + 1, 1);
        int nextPage = Mth.m_14045_(this.page + offset, 0, pageCount - 1);
        if (nextPage != this.page) {
            this.page = nextPage;
            this.rebuildRowActionButtons();
        }
        this.updatePageButtons(pageCount);
    }

    /**
     * Both buttons are hidden when there is a single page; otherwise each is visible but active
     * only when a page exists in its direction.
     */
    private void updatePageButtons(int pageCount) {
        if (this.previousPageButton != null) {
            boolean enabled = pageCount > 1 && this.page > 0;
            this.previousPageButton.f_93624_ = pageCount > 1;
            this.previousPageButton.f_93623_ = enabled;
        }
        if (this.nextPageButton != null) {
            boolean enabled = pageCount > 1 && this.page < pageCount - 1;
            this.nextPageButton.f_93624_ = pageCount > 1;
            this.nextPageButton.f_93623_ = enabled;
        }
    }

    /**
     * Rows per page come from the client config and drive page counts, list height and the page
     * control position.
     */
    private int getPageSize() {
        return ModConfig.CLIENT.attributeLinePerPage.get();
    }

    /**
     * Keeps only entries whose attribute is registered and has a translation, then sorts by
     * registry namespace and then by translated name. That sort also fixes group order and the
     * order inside each group and the favorites view.
     */
    private List<MaidAttributeEntry> getDisplayEntries() {
        List<MaidAttributeEntry> source = MaidAttributeDisplayConfig.get(this.maid);
        List<MaidAttributeEntry> result = new ArrayList<>(source.size());
        for (MaidAttributeEntry entry : source) {
            Attribute attribute = entry.resolve();
            if (attribute != null && I18n.m_118936_(attribute.m_22087_())) {
                result.add(entry);
            }
        }
        result.sort(Comparator
                .comparing((MaidAttributeEntry item) -> this.getNamespace(item.resolve()))
                .thenComparing(item -> I18n.m_118938_(item.resolve().m_22087_())));
        return result;
    }

    /**
     * Splits the sorted entries into groups by namespace; the LinkedHashMap keeps the groups in
     * sorted namespace order.
     */
    private List<MaidAttributeGroup> getDisplayGroups() {
        List<MaidAttributeEntry> entries = this.getDisplayEntries();
        Map<String, List<MaidAttributeEntry>> grouped = new LinkedHashMap<>();
        for (MaidAttributeEntry entry : entries) {
            grouped.computeIfAbsent(this.getNamespace(entry.resolve()), key -> new ArrayList<>()).add(entry);
        }

        List<MaidAttributeGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<MaidAttributeEntry>> group : grouped.entrySet()) {
            ItemStack icon = this.resolveGroupIcon(group.getKey());
            // Groups without an icon are dropped entirely, so their attributes appear only through
            // the favorites view.
            if (icon.m_41619_()) {
                continue;
            }
            groups.add(new MaidAttributeGroup(group.getKey(), this.getModDisplayName(group.getKey()), icon, group.getValue()));
            // Stops after GROUP_BUTTON_MAX (20) groups; later namespaces are not listed.
            if (groups.size() >= GROUP_BUTTON_MAX) {
                break;
            }
        }
        return groups;
    }

    /**
     * Returns a freshly built favorites group when that view is selected, otherwise the group
     * matching selectedNamespace. Returns null only when no groups exist outside the favorites
     * view.
     */
    @Nullable
    private MaidAttributeGroup getSelectedGroup() {
        if (FAVORITES_NAMESPACE.equals(this.selectedNamespace)) {
            return new MaidAttributeGroup(
                    FAVORITES_NAMESPACE,
                    I18n.m_118938_("gui.tlm_atrribute_display.group.favorites"),
                    Items.f_42686_.m_7968_(),
                    this.getFavoriteEntries(this.getDisplayEntries())
            );
        }
        List<MaidAttributeGroup> groups = this.getDisplayGroups();
        if (groups.isEmpty()) {
            return null;
        }
        for (MaidAttributeGroup group : groups) {
            if (group.namespace().equals(this.selectedNamespace)) {
                return group;
            }
        }
        // Falls back to the first group when selectedNamespace is null or names a group that no
        // longer exists.
        return groups.get(0);
    }

    private boolean isHoveringRow(int mouseX, int mouseY, int rowX, int rowY, Component line) {
        // Spans from rowX to rowX plus the text width, capped at LIST_WIDTH, and vertically from
        // one pixel above rowY up to, but not including, rowY + 12.
        return mouseX >= rowX && mouseX <= rowX + Math.min(this.f_96547_.m_92852_(line), LIST_WIDTH)
                && mouseY >= rowY - ROW_BORDER_SIZE
                && mouseY < rowY + ROW_FRAME_HEIGHT;
    }

    /**
     * Fills the inner area with the background color, then draws four one-pixel border strips over
     * the edges. The hover color has a higher alpha byte (0x88 against 0x55), so a hovered row
     * looks less transparent.
     */
    private void drawRowFrame(GuiGraphics graphics, int x, int y, int width, int height, boolean hovered) {
        int background = hovered ? ROW_HOVER_BACKGROUND_COLOR : ROW_BACKGROUND_COLOR;
        graphics.m_280509_(x + ROW_BORDER_SIZE, y + ROW_BORDER_SIZE, x + width - ROW_BORDER_SIZE, y + height - ROW_BORDER_SIZE, background);
        graphics.m_280509_(x, y, x + width, y + ROW_BORDER_SIZE, ROW_BORDER_COLOR);
        graphics.m_280509_(x, y + height - ROW_BORDER_SIZE, x + width, y + height, ROW_BORDER_COLOR);
        graphics.m_280509_(x, y, x + ROW_BORDER_SIZE, y + height, ROW_BORDER_COLOR);
        graphics.m_280509_(x + width - ROW_BORDER_SIZE, y, x + width, y + height, ROW_BORDER_COLOR);
    }

    /**
     * One pixel below the last row's frame: with 10 rows this is 45 + 140 - 2 = 183 relative to
     * the screen top, while the last frame ends at 182.
     */
    private int getPageControlY() {
        return this.f_97736_ + LIST_Y + this.getPageSize() * ROW_HEIGHT - ROW_SPACING;
    }

    /**
     * Scrolling over the group bar moves the group window, and scrolling over the list changes the
     * page. The event is consumed only when the offset or page actually changed; otherwise it
     * falls through to the next check and then to the parent handler.
     */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double scrollY) {
        if (this.isInsideGroupBar(mouseX, mouseY)) {
            List<MaidAttributeGroup> groups = this.getDisplayGroups();
            if (groups.size() > GROUP_BUTTON_VISIBLE) {
                // A positive scroll moves toward earlier groups or pages, a negative one toward
                // later ones.
                int direction = scrollY > 0 ? -1 : 1;
                int nextOffset = Mth.m_14045_(this.groupScrollOffset + direction, 0, groups.size() - GROUP_BUTTON_VISIBLE);
                if (nextOffset != this.groupScrollOffset) {
                    this.groupScrollOffset = nextOffset;
                    this.rebuildGroupButtons();
                    return true;
                }
            }
        }

        // Unlike the group bar, a scroll here does not call changePage; it sets the page directly
        // and then rebuilds the row buttons and updates the page buttons itself.
        if (this.isInsideAttributeList(mouseX, mouseY)) {
            MaidAttributeGroup selectedGroup = this.getSelectedGroup();
            int pageCount = this.getPageCount(selectedGroup);
            if (pageCount > 1) {
                int direction = scrollY > 0 ? -1 : 1;
                int nextPage = Mth.m_14045_(this.page + direction, 0, pageCount - 1);
                if (nextPage != this.page) {
                    this.page = nextPage;
                    this.rebuildRowActionButtons();
                    this.updatePageButtons(pageCount);
                    return true;
                }
            }
        }
        return super.m_6050_(mouseX, mouseY, scrollY);
    }

    /**
     * Returns an empty string for a null or unregistered attribute, so such entries sort first and
     * share the "" group.
     */
    private String getNamespace(@Nullable Attribute attribute) {
        if (attribute == null) {
            return "";
        }
        ResourceLocation key = ForgeRegistries.ATTRIBUTES.getKey(attribute);
        return key == null ? "" : key.m_135827_();
    }

    /**
     * Vanilla and Forge names are fixed strings; any other namespace uses the loaded mod's display
     * name, or the namespace itself when no mod has that id.
     */
    private String getModDisplayName(String namespace) {
        if ("minecraft".equals(namespace)) {
            return "Minecraft";
        }
        if ("forge".equals(namespace)) {
            return "Forge";
        }
        return ModList.get().getModContainerById(namespace)
                .map(container -> container.getModInfo().getDisplayName())
                .orElse(namespace);
    }

    /**
     * Looks for a creative tab registered under the same namespace and uses its first non-empty
     * icon. When nothing matches it returns ItemStack.f_41583_, and getDisplayGroups drops groups
     * whose icon fails the m_41619_ check.
     */
    private ItemStack resolveGroupIcon(String namespace) {
        if ("minecraft".equals(namespace)) {
            return Blocks.f_50440_.m_5456_().m_7968_();
        }
        if ("forge".equals(namespace)) {
            return Items.f_42146_.m_7968_();
        }
        for (CreativeModeTab tab : BuiltInRegistries.f_279662_) {
            ResourceLocation key = BuiltInRegistries.f_279662_.m_7981_(tab);
            if (key != null && namespace.equals(key.m_135827_())) {
                ItemStack icon = tab.m_40787_();
                if (!icon.m_41619_()) {
                    return icon;
                }
            }
        }
        return ItemStack.f_41583_;
    }

    private boolean isInsideGroupBar(double mouseX, double mouseY) {
        int x = this.f_97735_ + GROUP_BUTTON_X;
        int y = this.f_97736_ + GROUP_BUTTON_Y;
        // Covers the visible group buttons and their gaps: 4 * 18 + 3 * 4 = 84 pixels starting at
        // GROUP_BUTTON_Y.
        int height = GROUP_BUTTON_VISIBLE * GROUP_BUTTON_SIZE + (GROUP_BUTTON_VISIBLE - 1) * GROUP_BUTTON_GAP;
        return mouseX >= x && mouseX < x + GROUP_BUTTON_SIZE && mouseY >= y && mouseY < y + height;
    }

    /**
     * Starts one pixel above and left of the list to include the row borders, and spans pageSize
     * rows of 14 pixels.
     */
    private boolean isInsideAttributeList(double mouseX, double mouseY) {
        int x = this.f_97735_ + LIST_X - ROW_BORDER_SIZE;
        int y = this.f_97736_ + LIST_Y - ROW_BORDER_SIZE;
        int height = this.getPageSize() * ROW_HEIGHT;
        return mouseX >= x && mouseX < x + LIST_WIDTH && mouseY >= y && mouseY < y + height;
    }

    /**
     * Bounds the page first so row buttons are built for a valid page. The group buttons are
     * rebuilt next because that step can replace selectedNamespace, and the row and page buttons
     * then follow the chosen group.
     */
    private void refreshDynamicButtons() {
        this.clampPage();
        this.rebuildGroupButtons();
        this.rebuildRowActionButtons();
        this.updatePageButtons(this.getPageCount(this.getSelectedGroup()));
    }

    /**
     * Removes the previous favorites and group buttons, adds the favorites button at its fixed
     * position, then adds one button for each group inside the scroll window.
     */
    private void rebuildGroupButtons() {
        if (this.favoriteGroupButton != null) {
            this.m_169411_(this.favoriteGroupButton);
            this.favoriteGroupButton = null;
        }
        for (Button button : this.groupButtons) {
            this.m_169411_(button);
        }
        this.groupButtons.clear();

        this.favoriteGroupButton = this.m_142416_(new MaidAttributeGroupButton(
                this.f_97735_ + GROUP_BUTTON_X,
                this.f_97736_ + FAVORITE_BUTTON_Y,
                GROUP_BUTTON_SIZE,
                FAVORITES_NAMESPACE.equals(this.selectedNamespace),
                Items.f_42686_.m_7968_(),
                List.of(Component.m_237115_("gui.tlm_atrribute_display.group.favorites")),
                button -> {
                    // Selecting a view resets to the first page and rebuilds every dynamic button,
                    // including the one whose handler is running.
                    this.selectedNamespace = FAVORITES_NAMESPACE;
                    this.page = 0;
                    this.refreshDynamicButtons();
                }
        ));

        // If the selection is neither favorites nor a current group, such as null on first build,
        // it moves to the first group so the highlighted button matches getSelectedGroup.
        List<MaidAttributeGroup> groups = this.getDisplayGroups();
        if (!groups.isEmpty()
                && !FAVORITES_NAMESPACE.equals(this.selectedNamespace)
                && groups.stream().noneMatch(candidate -> candidate.namespace().equals(this.selectedNamespace))) {
            this.selectedNamespace = groups.get(0).namespace();
        }

        // Keeps the offset within 0 and max(n - 4, 0), so a shrinking group list does not leave
        // the window past its end.
        this.groupScrollOffset = Mth.m_14045_(this.groupScrollOffset, 0, Math.max(groups.size() - GROUP_BUTTON_VISIBLE, 0));
        int visibleEnd = Math.min(this.groupScrollOffset + GROUP_BUTTON_VISIBLE, groups.size());
        for (int i = this.groupScrollOffset; i < visibleEnd; i++) {
            MaidAttributeGroup group = groups.get(i);
            int visibleIndex = i - this.groupScrollOffset;
            // Buttons are stacked every 22 pixels, so the third visible group sits at 68 + 2 * 22
            // = 112.
            int buttonY = this.f_97736_ + GROUP_BUTTON_Y + visibleIndex * (GROUP_BUTTON_SIZE + GROUP_BUTTON_GAP);
            this.groupButtons.add(this.m_142416_(new MaidAttributeGroupButton(
                    this.f_97735_ + GROUP_BUTTON_X,
                    buttonY,
                    GROUP_BUTTON_SIZE,
                    group.namespace().equals(this.selectedNamespace),
                    group.icon(),
                    List.of(Component.m_237113_(group.displayName())),
                    button -> {
                        this.selectedNamespace = group.namespace();
                        this.page = 0;
                        this.refreshDynamicButtons();
                    }
            )));
        }
    }

    /**
     * Rebuilds one favorite toggle per row of the current page. Each button's label and tooltip
     * reflect the favorite state at build time, so they must be rebuilt after every toggle or page
     * change.
     */
    private void rebuildRowActionButtons() {
        for (Button button : this.rowActionButtons) {
            this.m_169411_(button);
        }
        this.rowActionButtons.clear();

        MaidAttributeGroup selectedGroup = this.getSelectedGroup();
        if (selectedGroup == null || selectedGroup.entries().isEmpty()) {
            return;
        }

        int pageSize = this.getPageSize();
        int start = this.page * pageSize;
        int end = Math.min(start + pageSize, selectedGroup.entries().size());
        // Right-aligned inside the list frame, at 114 + 130 - 1 - 12 = 231, with buttonY one pixel
        // above the row text to line up with the frame top.
        int buttonX = this.f_97735_ + LIST_X + LIST_WIDTH
                - ROW_BORDER_SIZE - ROW_ACTION_BUTTON_SIZE;
        for (int index = start; index < end; index++) {
            int row = index - start;
            int buttonY = this.f_97736_ + LIST_Y + row * ROW_HEIGHT - ROW_BORDER_SIZE;
            MaidAttributeEntry entry = selectedGroup.entries().get(index);
            boolean favorite = this.isFavorite(entry);
            Component message = Component.m_237113_(favorite ? "-" : "+");
            Component tooltip = Component.m_237115_(
                    favorite
                            ? "gui.tlm_atrribute_display.attribute.favorite.remove"
                            : "gui.tlm_atrribute_display.attribute.favorite.add"
            );
            this.rowActionButtons.add(this.m_142416_(new MaidAttributeActionButton(
                    buttonX,
                    buttonY,
                    ROW_ACTION_BUTTON_SIZE,
                    message,
                    List.of(tooltip),
                    button -> this.toggleFavorite(entry)
            )));
        }
    }

    /**
     * Filters the already sorted display entries by id, so favorites follow display order rather
     * than the order stored in the config.
     */
    private List<MaidAttributeEntry> getFavoriteEntries(List<MaidAttributeEntry> entries) {
        Set<String> favorites = this.getFavoriteAttributeIds();
        List<MaidAttributeEntry> result = new ArrayList<>();
        for (MaidAttributeEntry entry : entries) {
            String key = this.getAttributeKey(entry.resolve());
            if (key != null && favorites.contains(key)) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Copies the configured id list into a new insertion-ordered set, dropping duplicates; callers
     * may change the copy without touching the config until it is written back.
     */
    private Set<String> getFavoriteAttributeIds() {
        return new LinkedHashSet<>(ModConfig.CLIENT.favoriteAttributes.get());
    }

    private boolean isFavorite(MaidAttributeEntry entry) {
        String key = this.getAttributeKey(entry.resolve());
        return key != null && this.getFavoriteAttributeIds().contains(key);
    }

    /**
     * Adds the attribute id if absent and removes it if present, writes the set back to the
     * config, then re-bounds the page. That order matters in the favorites view, where removing
     * the last row of the last page can leave the page beyond the new page count.
     */
    private void toggleFavorite(MaidAttributeEntry entry) {
        String key = this.getAttributeKey(entry.resolve());
        if (key == null) {
            return;
        }

        Set<String> favorites = this.getFavoriteAttributeIds();
        // Set.add returns false when the id was already stored, which is the case that turns the
        // toggle into a removal.
        if (!favorites.add(key)) {
            favorites.remove(key);
        }

        ModConfig.CLIENT.favoriteAttributes.set(new ArrayList<>(favorites));
        this.clampPage();
        this.rebuildRowActionButtons();
        this.updatePageButtons(this.getPageCount(this.getSelectedGroup()));
    }

    private void clampPage() {
        this.page = Mth.m_14045_(this.page, 0, this.getPageCount(this.getSelectedGroup()) - 1);
    }

    private int getPageCount(@Nullable MaidAttributeGroup group) {
        int entryCount = group == null ? 0 : group.entries().size();
        return Math.max((entryCount - 1) / this.getPageSize() + 1, 1);
    }

    /**
     * Returns the full registry id as a string, the same form stored in the favorites config, or
     * null when the attribute is null or unregistered.
     */
    @Nullable
    private String getAttributeKey(@Nullable Attribute attribute) {
        ResourceLocation key = attribute == null ? null : ForgeRegistries.ATTRIBUTES.getKey(attribute);
        return key == null ? null : key.toString();
    }

    /**
     * Adds the entry's intrinsic offset to the attribute detail lines, placing it right after the
     * title line when it is non-zero.
     */
    private List<Component> getAttributeDetail(MaidAttributeEntry entry) {
        List<Component> result = new ArrayList<>(this.getAttributeDetail(entry.resolve()));
        if (entry.intrinsic() != 0) {
            result.add(1, Component.m_237110_("gui.tlm_atrribute_display.attribute.intrinsic", number("%s", entry.intrinsic())).m_130940_(ChatFormatting.BLUE));
        }
        return result;
    }

    /**
     * Rebuilds the total from the maid's attribute instance: additions are summed onto the base,
     * base multipliers are summed into one factor, and total multipliers are chained. For example,
     * base 4, additions 2, base multipliers 0.5, and total multipliers 0.1 and 0.2 give (4 + 2) *
     * 1.5 * 1.1 * 1.2 = 11.88.
     */
    private List<Component> getAttributeDetail(@Nullable Attribute attribute) {
        if (attribute == null) {
            return List.of();
        }
        AttributeInstance instance = this.maid.m_21051_(attribute);
        if (instance == null) {
            return List.of();
        }
        Set<AttributeModifier> additions = instance.m_22104_(AttributeModifier.Operation.ADDITION);
        Set<AttributeModifier> multiplyBase = instance.m_22104_(AttributeModifier.Operation.MULTIPLY_BASE);
        Set<AttributeModifier> multiplyTotal = instance.m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL);
        double base = instance.m_22115_();
        double addValue = 0;
        double multBaseValue = 0;
        double multTotalValue = 1;
        for (AttributeModifier modifier : additions) {
            addValue += modifier.m_22218_();
        }
        for (AttributeModifier modifier : multiplyBase) {
            multBaseValue += modifier.m_22218_();
        }
        for (AttributeModifier modifier : multiplyTotal) {
            multTotalValue *= 1 + modifier.m_22218_();
        }
        // The formula line below shows this recomputed total, not the value from the list row, and
        // it excludes the entry's intrinsic offset.
        double total = (base + addValue) * (1 + multBaseValue) * multTotalValue;

        List<Component> result = new ArrayList<>();
        result.add(Component.m_237115_(attribute.m_22087_()).m_130940_(ChatFormatting.GOLD));
        // When Screen.m_96638_ is true, each modifier is listed under its category with its name;
        // otherwise only the sums are shown and a hint line is appended.
        boolean shift = Screen.m_96638_();
        result.add(Component.m_237110_("gui.tlm_atrribute_display.attribute.base", number("%s", base)).m_130940_(ChatFormatting.BLUE));
        result.add(Component.m_237110_("gui.tlm_atrribute_display.attribute.add", numberSigned("%s", addValue)).m_130940_(ChatFormatting.BLUE));
        if (shift) {
            for (AttributeModifier modifier : additions) {
                result.add(numberSigned("%s", modifier.m_22218_()).m_7220_(name(modifier)));
            }
        }
        result.add(Component.m_237110_("gui.tlm_atrribute_display.attribute.mult_base", numberSigned("%s%%", multBaseValue * 100)).m_130940_(ChatFormatting.BLUE));
        if (shift) {
            for (AttributeModifier modifier : multiplyBase) {
                result.add(numberSigned("%s%%", modifier.m_22218_() * 100).m_7220_(name(modifier)));
            }
        }
        result.add(Component.m_237110_("gui.tlm_atrribute_display.attribute.mult_total", number("x%s", multTotalValue)).m_130940_(ChatFormatting.BLUE));
        if (shift) {
            for (AttributeModifier modifier : multiplyTotal) {
                result.add(number("x%s", 1 + modifier.m_22218_()).m_7220_(name(modifier)));
            }
        }

        // The base-multiplier sum is passed here as a raw fraction, while the summary line above
        // shows it as a percentage.
        result.add(Component.m_237110_("gui.tlm_atrribute_display.attribute.format", number("%s", base), numberSigned("%s", addValue), numberSigned("%s", multBaseValue), number("%s", multTotalValue), number("%s", total)));
        if (!shift) {
            result.add(Component.m_237115_("gui.tlm_atrribute_display.attribute.detail").m_130940_(ChatFormatting.GRAY));
        }
        return result;
    }

    /**
     * pattern must hold exactly one %s, which receives the formatted number.
     */
    private static MutableComponent number(String pattern, double value) {
        return Component.m_237113_(String.format(pattern, ItemStack.f_41584_.format(value))).m_130940_(ChatFormatting.GREEN);
    }

    /**
     * Prefixes the sign itself and formats the absolute value, so -0.5 with pattern "%s%%" becomes
     * "-" plus the formatted 0.5 and "%", drawn in red. Zero and positive values get "+" and
     * green.
     */
    private static MutableComponent numberSigned(String pattern, double value) {
        if (value >= 0) {
            return Component.m_237113_(String.format("+" + pattern, ItemStack.f_41584_.format(value))).m_130940_(ChatFormatting.GREEN);
        }
        return Component.m_237113_(String.format("-" + pattern, ItemStack.f_41584_.format(-value))).m_130940_(ChatFormatting.RED);
    }

    /**
     * Appends the modifier's name in parentheses, indented by two spaces, after its value.
     */
    private static MutableComponent name(AttributeModifier modifier) {
        return Component.m_237113_("  (" + modifier.m_22214_() + ")").m_130940_(ChatFormatting.DARK_GRAY);
    }

    /**
     * One namespace's entries, with the label and icon used for its group button and title.
     */
    private record MaidAttributeGroup(String namespace, String displayName, ItemStack icon, List<MaidAttributeEntry> entries) {
    }
}
