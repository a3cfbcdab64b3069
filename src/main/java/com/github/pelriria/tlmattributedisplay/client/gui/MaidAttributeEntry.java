/*
 * Record holding an attribute supplier, which is resolved afresh on each resolve() call, plus a
 * percent flag, an order and an intrinsic value.
 */
package com.github.pelriria.tlmattributedisplay.client.gui;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;

public record MaidAttributeEntry(Supplier<Attribute> supplier, boolean usePercent, int order, double intrinsic) {
    public Attribute resolve() {
        return supplier.get();
    }
}
