/*
 * Bundles a film with its sessions, indexed by two string keys and then an inner map, plus its
 * attributes.
 */
package app.films

import com.brinovan.multiplex.network.models.info.Attribute
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session

import com.google.common.collect.Table

data class FilmsData(val film: Film, val table: Table<String, String, Map<String, List<Session>>>, val attributes: Set<Attribute>)
