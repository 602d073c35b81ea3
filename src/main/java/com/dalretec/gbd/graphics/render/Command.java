package com.dalretec.gbd.graphics.render;

/**
 * A request to the renderer: a type and one value.
 */
public final class Command {
    /**
     * Both fields are final, so a command never changes after it is posted.
     */
    public final int type;
    public final int value;

    public Command(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
