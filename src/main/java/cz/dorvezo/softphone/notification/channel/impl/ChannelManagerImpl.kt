/*
 * Channel manager service that keeps the context passed at construction and adds no other members.
 */
package cz.dorvezo.softphone.notification.channel.impl

import android.content.Context

import cz.dorvezo.softphone.notification.channel.ChannelManager
import cz.dorvezo.startup.ApplicationServices

class ChannelManagerImpl(private val context: Context) : ApplicationServices.ServiceImpl(), ChannelManager
