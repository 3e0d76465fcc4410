package cz.dorvezo.forms2

/**
 * Generic abstraction above the forms model.
 */
interface FormsModel {
    /**
     * Page descriptors of the model, and the request to navigate to first.
     */
    val pages: List<FormsPageDescriptor>
    val entrypoint: FormsNavigationRequest
}
