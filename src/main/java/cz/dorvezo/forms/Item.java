package cz.dorvezo.forms;

/**
 * An item of a forms page, to which its conditions bind.
 */
public class Item {
}
