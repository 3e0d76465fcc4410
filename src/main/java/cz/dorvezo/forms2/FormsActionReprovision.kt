package cz.dorvezo.forms2

/**
 * Action forces device to be reprovisioned
 */
interface FormsActionReprovision : FormsAction
