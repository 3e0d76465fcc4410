package cz.dorvezo.forms2

/**
 * Action takes care of resetting the whole application to a barebone installation.
 */
interface FormsActionResetApplication : FormsAction
