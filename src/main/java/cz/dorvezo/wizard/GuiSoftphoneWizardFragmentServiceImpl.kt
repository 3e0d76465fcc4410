/*
 * Base service implementation offered under the wizard fragment key, with nothing added.
 */
package cz.dorvezo.wizard

import cz.dorvezo.startup.ApplicationServices

open class GuiSoftphoneWizardFragmentServiceImpl : ApplicationServices.ServiceImpl(), WizardFragmentService
