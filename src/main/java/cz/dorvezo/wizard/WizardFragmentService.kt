/*
 * Service key for the wizard fragments, with no members of its own.
 */
package cz.dorvezo.wizard

import cz.dorvezo.startup.ApplicationServices

interface WizardFragmentService : ApplicationServices.Service
