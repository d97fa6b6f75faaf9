/*
 * Registers agents by name, records for each agent which other agents depend on it, and checks the
 * dependency graph before agents are started. The constructor fills the name map and the reverse
 * dependency map, failing fast on a dependency naming no registered agent. validateDependencies
 * walks each agent's dependency chain depth-first through checkCircular, using the shared visited
 * list as the current path. getAgentsWithoutDependencies gives the starting set, which excludes
 * the on-error agents, and getDependents gives the agents that depend on a named agent.
 * createAllMetrics stops at the first agent that fails.
 */
package com.netflix.mediaclient.service;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AgentInitializer {
    /**
     * Keyed by getAgentName; if two agents share a name, the later one in the input list replaces
     * the earlier.
     */
    private final Map<String, Agent> agents = new HashMap();
    /**
     * Maps an agent name to the agents that declared it as a dependency; filled only in the
     * constructor.
     */
    private final Map<String, List<Agent>> dependents = new HashMap();
    private final List<Agent> agentsToInitOnError = new ArrayList();
    /**
     * Current path of a checkCircular walk; shared across calls, so validateDependencies clears it
     * after each walk.
     */
    private final List<Agent> visited = new ArrayList();

    /**
     * Only the first list is null-checked; addAll on a null second list throws
     * NullPointerException.
     */
    AgentInitializer(@NonNull List<Agent> serviceAgentsIn, @NonNull List<Agent> serviceAgentsOnErrorToInit) {
        Log.d("nf_AgentInitializer", "Created %d...", Integer.valueOf(hashCode()));
        if (serviceAgentsIn == null) {
            throw new IllegalArgumentException("validateDependencies: agents list can not be null!");
        } else {
            Log.d("nf_AgentInitializer", "Agents to initialize: %d", Integer.valueOf(serviceAgentsIn.size()));
            for (Agent serviceAgentIn : serviceAgentsIn) {
                this.agents.put(serviceAgentIn.getAgentName(), serviceAgentIn);
            }
            this.agentsToInitOnError.addAll(serviceAgentsOnErrorToInit);
            if (serviceAgentsOnErrorToInit.isEmpty()) {
                Log.i("nf_AgentInitializer", "No agents to initialize on error...");
            }
            // Records, for every agent, the agents that depend on it.
            for (Agent serviceAgentIn2 : serviceAgentsIn) {
                for (String dep : serviceAgentIn2.getDependencies()) {
                    // Names are matched exactly here. For example, if B lists "A", dependents gets
                    // "A" → [B].
                    Agent agent = this.agents.get(dep);
                    if (agent != null) {
                        // An agent that lists the same dependency twice is added to that list
                        // twice.
                        this.dependents.computeIfAbsent(agent.getAgentName(), str -> new ArrayList()).add(serviceAgentIn2);
                        Log.d("nf_AgentInitializer", "Service %s added as alert dependency to service %s", serviceAgentIn2.getAgentName(), agent.getAgentName());
                    } else {
                        throw new IllegalArgumentException("Service agent " + dep + " is not found!");
                    }
                }
            }
        }
    }

    // Walks the dependencies of agentIn and fails on any path leading back to metricName or to an agent already on the current path.
    private void checkCircular(String metricName, Agent agentIn) {
        // The agent is pushed before its dependencies are visited and removed afterwards, so the
        // list holds only the chain from the starting agent. Example: validating A with A→B→C→A,
        // checkCircular("A", B) recurses into C, whose dependency "A" matches metricName and
        // throws.
        this.visited.add(agentIn);
        for (String string : agentIn.getDependencies()) {
            if (metricName.equalsIgnoreCase(string)) {
                throw new IllegalArgumentException("Agents " + metricName + " and " + agentIn.getAgentName() + " has direct circular dependency! Fix it!");
            }
            Agent string2 = this.agents.get(string);
            if (string == null) {
                throw new IllegalArgumentException("Check dependency list for service agent " + agentIn.getAgentName() + ". It declares dependency on " + string + " and that service agent is not in service provider map!");
            } else if (this.visited.contains(string2)) {
                throw new IllegalArgumentException("You have circular dependency between " + string2.getAgentName() + " and " + agentIn.getAgentName());
            } else {
                checkCircular(metricName, string2);
            }
        }
        this.visited.remove(agentIn);
    }

    @NonNull
    final List<Agent> getDependents(String metricName) {
        if (metricName == null) {
            // Null or unknown names get the shared immutable empty list.
            return Collections.EMPTY_LIST;
        }
        List<Agent> list = this.dependents.get(metricName);
        if (list == null) {
            return Collections.EMPTY_LIST;
        }
        // Returns the stored list itself, not a copy.
        return list;
    }

    final void validateErrorAgents() {
        // On-error agents must declare no dependencies at all.
        for (Agent agentIn : this.agentsToInitOnError) {
            if (!agentIn.getDependencies().isEmpty()) {
                throw new IllegalArgumentException("ServiceProviderImpl:init:: agentsToInitOnError cannot have any dependencies!");
            }
        }
    }

    final void validateDependencies() {
        // HashMap order, so which agent's violation is reported first is unspecified.
        for (Agent agentIn : this.agents.values()) {
            String name = agentIn.getAgentName();
            if (agentIn.getDependencies().isEmpty()) {
                Log.d("nf_AgentInitializer", "No dependency violations for agent %s", name);
            } else {
                for (String string : agentIn.getDependencies()) {
                    // Self-dependency is rejected ignoring case.
                    if (name.equalsIgnoreCase(string)) {
                        throw new IllegalArgumentException("Agent can not be dependent on itself!");
                    }
                    Agent agent = this.agents.get(string);
                    if (string == null) {
                        throw new IllegalArgumentException("Check dependency list for service agent " + agentIn.getAgentName() + ". It declares dependency on " + string + " and that service agent is not in service provider map!");
                    } else {
                        // Each dependency gets its own walk, and clearing afterwards starts the
                        // next walk with an empty path.
                        checkCircular(name, agent);
                        this.visited.clear();
                    }
                }
            }
        }
    }

    @NonNull
    final List<Agent> getAgentsToInitOnError() {
        // Returns the internal list, so callers see and can change its contents.
        return this.agentsToInitOnError;
    }

    /**
     * Example: with A (no dependencies), B (depends on A) and on-error agent E also in the map,
     * the result is [A]; it throws if nothing qualifies.
     */
    public final List<Agent> getAgentsWithoutDependencies() {
        List<Agent> list = new ArrayList();
        for (Agent agent : this.agents.values()) {
            if (!this.agentsToInitOnError.contains(agent) && agent.getDependencies().isEmpty()) {
                list.add(agent);
            }
        }
        if (list.isEmpty()) {
            throw new IllegalArgumentException("All service agents had dependencies! Check your configuration!");
        }
        return list;
    }

    final boolean createAllMetrics() {
        // Iterates in HashMap order, so which agents already created metrics before a failure is
        // unspecified.
        for (Agent agent : this.agents.values()) {
            if (!agent.createMetrics()) {
                return false;
            }
        }
        return true;
    }
}
