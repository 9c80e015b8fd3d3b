package com.hp.vse.util.commands;

import com.hp.vse.exception.VsCommandException;

import java.util.ArrayList;

/**
 * Common interface for the various locally executed task commands.
 */
public interface VsTask {

    /**
     * Get the command as an string. Arguments are quoted where needed.
     *
     * @return String The command as an string.
     */
    public String getCommand();

    /**
     * Get the command with formatting using the HTML break <BR> string.
     *
     * @return String The command as an string.
     */
    public String getHTMLFormattedCommand();

    /**
     * Get the command with formatting using the indent string.
     *
     * @return String The command as an string.
     */
    public String getFormattedCommand();

    /**
     * Run the command, throwing an exception if it failed.
     */
    public void run() throws VsCommandException;

    /**
     * Return a list representing the parsed command.
     *
     * @return ArrayList the parsed command.
     */
    public ArrayList<String> getParsedCommand();
}
