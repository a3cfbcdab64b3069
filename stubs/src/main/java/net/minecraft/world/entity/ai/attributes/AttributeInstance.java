// Stand-in for Minecraft's AttributeInstance: a base value and modifiers, and the value they give.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class AttributeInstance {
    private final Set<AttributeModifier> modifiers = new LinkedHashSet<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.baseValue = attribute.m_22082_();
    }

    public double m_22115_() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public Set<AttributeModifier> m_22122_() {
        return modifiers;
    }

    public Set<AttributeModifier> m_22104_(AttributeModifier.Operation operation) {
        return modifiers.stream().filter(modifier -> modifier.operation() == operation).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /** (base + additions) x (1 + sum of base multipliers) x product of (1 + each total multiplier). */
    public double getValue() {
        double value = baseValue + sum(AttributeModifier.Operation.ADDITION);
        value *= 1 + sum(AttributeModifier.Operation.MULTIPLY_BASE);
        for (AttributeModifier modifier : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) {
            value *= 1 + modifier.amount();
        }
        // Returned unclamped, where Minecraft passes the result through the attribute's
        // sanitizeValue, which clamps ranged attributes.
        return value;
    }

    private double sum(AttributeModifier.Operation operation) {
        return m_22104_(operation).stream().mapToDouble(AttributeModifier::amount).sum();
    }
}
