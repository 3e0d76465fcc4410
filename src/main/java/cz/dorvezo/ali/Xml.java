package cz.dorvezo.ali;

/**
 * An XML document handed to the core.
 */
public class Xml {
}
