package cz.dorvezo.forms2

/**
 * The icon is a non-null string, so every such widget supplies one.
 */
interface IconifiedFormsWidget : FormsWidget {
    /**
     * URL of the icon.
     * Can be one of
     * - data url
     * - 'asset::' or 'assets::' followed by a path of the icon in the asset folder
     * - 'app::' followed by a name of an application icon
     */
    val icon: String
}
