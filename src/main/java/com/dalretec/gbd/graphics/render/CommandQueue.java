package com.dalretec.gbd.graphics.render;

import java.util.ArrayList;

/**
 * Commands posted for the renderer, in order.
 */
public final class CommandQueue {
    /**
     * One shared list, and post only appends, so commands keep their posting order.
     */
    public static final ArrayList<Command> commands = new ArrayList<Command>();

    private CommandQueue() {
    }

    public static void post(Command command) {
        commands.add(command);
    }
}
