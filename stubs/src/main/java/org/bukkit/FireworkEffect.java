// Stand-in for the Bukkit API: a firework burst (shape and colours) and its builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FireworkEffect {
    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    private final Type type;
    private final List<Color> colors;

    private FireworkEffect(Type type, List<Color> colors) {
        this.type = type;
        this.colors = colors;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Type getType() {
        return type;
    }

    public List<Color> getColors() {
        return colors;
    }

    public static final class Builder {
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<>();

        private Builder() {
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Color... colors) {
            this.colors.addAll(Arrays.asList(colors));
            return this;
        }

        /**
         * Builds even with no colours, while Bukkit's build throws IllegalArgumentException when
         * none were added.
         */
        public FireworkEffect build() {
            return new FireworkEffect(type, new ArrayList<>(colors));
        }
    }
}
