package cz.dorvezo.forms2

/**
 * The icon is a nullable string, so a widget may leave it unset.
 */
interface IconifiedFormsWidget : FormsWidget {
    /**
     * URL of the icon.
     * Can be one of
     * - data url
     * - 'asset::' or 'assets::' followed by a path of the icon in the asset folder
     * - 'app::' followed by a name of an application icon
     */
    val icon: String?
}
