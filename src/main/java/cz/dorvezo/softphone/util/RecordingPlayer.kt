/*
 * Recording player service implementing the base service marker directly, with no members.
 */
package cz.dorvezo.softphone.util

import cz.dorvezo.startup.ApplicationServices

class RecordingPlayer : ApplicationServices.ServiceImpl(), ApplicationServices.Service
