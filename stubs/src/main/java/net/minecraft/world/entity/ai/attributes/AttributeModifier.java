// Stand-in for Minecraft's AttributeModifier: a named amount applied by one operation.
package net.minecraft.world.entity.ai.attributes;

public record AttributeModifier(String name, double amount, Operation operation) {
    public double m_22218_() {
        return amount;
    }

    public String m_22214_() {
        return name;
    }

    public enum Operation {
        ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL
    }
}
